/*
 * Handles every click in the rating dialog. The value of kind picks the action. kinds 0 to 4 are
 * the five stars: each calls resetStars, marks stars 1 through kind+1 selected, sets a matching
 * face image and texts, and stores rating = kind+1. Any other kind is the rate button, which acts
 * on the stored rating and then closes the dialog.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calculator.converter.fast.R;
import com.calculator.converter.fast.util.ADMobManger;
import com.calculator.converter.fast.util.ToastUtils;

public final class RatingClickListener implements View.OnClickListener {
    public final int kind;
    public final Context context;
    public final RatingDialog dialog;

    public RatingClickListener(RatingDialog ratingDialog, Context context, int kind) {
        this.kind = kind;
        this.dialog = ratingDialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Context context = this.context;
        RatingDialog ratingDialog = this.dialog;
        // The first three star choices share start_title and start_sub. Choices 4 and 5 switch to
        // we_like_you and thanks_feedback. All five set the button text to rate.
        switch (kind) {
            case 0:
                RatingDialog.resetStars(ratingDialog);
                ratingDialog.star1.setImageResource(R.drawable.ic_star_select);
                ratingDialog.faceImage.setImageResource(R.drawable.ic_rate1);
                ratingDialog.titleText.setText(context.getResources().getString(R.string.start_title));
                ratingDialog.subText.setText(context.getResources().getString(R.string.start_sub));
                ratingDialog.rateButton.setText(context.getResources().getString(R.string.rate));
                // Example: the third star is built with kind 2, so it selects stars 1 to 3, shows
                // ic_rate3 and stores rating 3.
                ratingDialog.rating = 1;
                break;
            case 1:
                RatingDialog.resetStars(ratingDialog);
                ratingDialog.star1.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star2.setImageResource(R.drawable.ic_star_select);
                ratingDialog.faceImage.setImageResource(R.drawable.ic_rate2);
                ratingDialog.titleText.setText(context.getResources().getString(R.string.start_title));
                ratingDialog.subText.setText(context.getResources().getString(R.string.start_sub));
                ratingDialog.rateButton.setText(context.getResources().getString(R.string.rate));
                ratingDialog.rating = 2;
                break;
            case 2:
                RatingDialog.resetStars(ratingDialog);
                ratingDialog.star1.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star2.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star3.setImageResource(R.drawable.ic_star_select);
                ratingDialog.faceImage.setImageResource(R.drawable.ic_rate3);
                ratingDialog.titleText.setText(context.getResources().getString(R.string.start_title));
                ratingDialog.subText.setText(context.getResources().getString(R.string.start_sub));
                ratingDialog.rateButton.setText(context.getResources().getString(R.string.rate));
                ratingDialog.rating = 3;
                break;
            case 3:
                RatingDialog.resetStars(ratingDialog);
                ratingDialog.star1.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star2.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star3.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star4.setImageResource(R.drawable.ic_star_select);
                ratingDialog.faceImage.setImageResource(R.drawable.ic_rate4);
                ratingDialog.titleText.setText(context.getResources().getString(R.string.we_like_you));
                ratingDialog.subText.setText(context.getResources().getString(R.string.thanks_feedback));
                ratingDialog.rateButton.setText(context.getResources().getString(R.string.rate));
                ratingDialog.rating = 4;
                break;
            case 4:
                RatingDialog.resetStars(ratingDialog);
                ratingDialog.star1.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star2.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star3.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star4.setImageResource(R.drawable.ic_star_select);
                ratingDialog.star5.setImageResource(R.drawable.ic_star_select);
                ratingDialog.faceImage.setImageResource(R.drawable.ic_rate5);
                ratingDialog.titleText.setText(context.getResources().getString(R.string.we_like_you));
                ratingDialog.subText.setText(context.getResources().getString(R.string.thanks_feedback));
                ratingDialog.rateButton.setText(context.getResources().getString(R.string.rate));
                ratingDialog.rating = 5;
                break;
            default:
                // Any rating below 5 shows only a thank-you toast. Only a rating of exactly 5
                // tries to open the store page.
                if (ratingDialog.rating < 5) {
                    ToastUtils.showToast(ratingDialog.context.getResources().getString(R.string.thanks_feedback));
                } else {
                    // The cast to Activity sits inside the try, so the catch also covers a context
                    // that is not an Activity. Any failure, including a missing store app, is
                    // silently ignored, and the dialog still closes below.
                    try {
                        ((Activity) context).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.calculator.converter.fast")).setPackage("com.android.vending"));
                    } catch (Exception unused) {
                    }
                }
                // The dialog closes after either branch, and it is not offered again.
                ADMobManger.INSTANCE.getMPreferenceUtil().saveIsShowFeedback(true);
                ratingDialog.dismiss();
                break;
        }
    }
}
