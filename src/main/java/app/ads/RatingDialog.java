/*
 * Inflates the popup layout once and looks up each star, the face, the two texts and the rate
 * button. It clears the stars, then gives each star and the button its own RatingClickListener.
 * Each listener gets this dialog, the context and an index naming the tapped view.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calculator.converter.fast.R;

/**
 * The rating popup: a face, a title and a subtitle, five stars and a rate button. It starts with
 * no star filled and a rating of 0.
 */
public final class RatingDialog extends PopupWindow {
    public final Context context;
    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;
    public final ImageView faceImage;
    public final TextView titleText;
    public final TextView subText;
    public final TextView rateButton;
    public int rating;
    /**
     * Defaults to false and changes through setActive or by direct assignment, since the field is
     * public.
     */
    public boolean active;

    public RatingDialog(Context context) {
        // Not focusable, so MainActivity keeps the back key and closes the popup itself.
        super(LayoutInflater.from(context).inflate(R.layout.popup_rating, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.context = context;
        // getContentView returns the view passed to super, so the lookups below search the
        // inflated popup layout.
        View view = getContentView();
        star1 = view.findViewById(R.id.iv_star1);
        star2 = view.findViewById(R.id.iv_star2);
        star3 = view.findViewById(R.id.iv_star3);
        star4 = view.findViewById(R.id.iv_star4);
        star5 = view.findViewById(R.id.iv_star5);
        faceImage = view.findViewById(R.id.iv_face);
        titleText = view.findViewById(R.id.tv_rate_title);
        subText = view.findViewById(R.id.tv_rate_sub);
        rateButton = view.findViewById(R.id.tv_rate);
        // Must follow the lookups above, because it sets an image on every star field.
        resetStars(this);
        // Star indices run 0 to 4 in field order, star1 to star5, and the rate button takes 5.
        star1.setOnClickListener(new RatingClickListener(this, context, 0));
        star2.setOnClickListener(new RatingClickListener(this, context, 1));
        star3.setOnClickListener(new RatingClickListener(this, context, 2));
        star4.setOnClickListener(new RatingClickListener(this, context, 3));
        star5.setOnClickListener(new RatingClickListener(this, context, 4));
        rateButton.setOnClickListener(new RatingClickListener(this, context, 5));
    }

    /**
     * Static and taking the dialog, so any holder of the dialog can call it. It resets only the
     * five stars, not the face or the texts.
     */
    public static void resetStars(RatingDialog dialog) {
        dialog.star1.setImageResource(R.drawable.ic_star_unselect);
        dialog.star2.setImageResource(R.drawable.ic_star_unselect);
        dialog.star3.setImageResource(R.drawable.ic_star_unselect);
        dialog.star4.setImageResource(R.drawable.ic_star_unselect);
        dialog.star5.setImageResource(R.drawable.ic_star_unselect);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }
}
