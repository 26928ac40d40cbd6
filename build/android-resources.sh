#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into $1/aars (classes into $1/classes) and links the app's resources with
# theirs through Debian's aapt2: $1/resources.ap_ for Robolectric and the R classes in $1/generated-sources/r.
set -euo pipefail
B=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$B/classes" "$B/aapt" "$B/generated-sources/r" "$B/assets"
stamp=$(ls "$B/aars" | md5sum | cut -d' ' -f1)
if [ "$(cat "$B/aapt/aars.stamp" 2>/dev/null)" != "$stamp" ]; then
  rm -rf "$B/aar" "$B/aapt"/*.zip; mkdir -p "$B/aar"
  : > "$B/aapt/packages"
  for aar in "$B"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$B/aar/$name"
    for jar in "$B/aar/$name/classes.jar" "$B/aar/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$B/classes" -x 'META-INF/MANIFEST.MF'
    done
    if [ -d "$B/aar/$name/res" ] && [ -n "$(ls -A "$B/aar/$name/res")" ]; then
      aapt2 compile --dir "$B/aar/$name/res" -o "$B/aapt/lib-$name.zip"
      sed -n 's/.*package="\([^"]*\)".*/\1/p' "$B/aar/$name/AndroidManifest.xml" | head -1 >> "$B/aapt/packages"
    fi
  done
  echo "$stamp" > "$B/aapt/aars.stamp"
fi
rm -f "$B/aapt/app.zip"
aapt2 compile --dir "$ROOT/src/main/res" -o "$B/aapt/app.zip"
inputs=()
for z in "$B"/aapt/lib-*.zip; do inputs+=(-R "$z"); done
rm -rf "$B/generated-sources/r"; mkdir -p "$B/generated-sources/r"
aapt2 link -o "$B/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest "$ROOT/src/main/AndroidManifest.xml" --java "$B/generated-sources/r" --auto-add-overlay \
  --extra-packages "$(sort -u "$B/aapt/packages" | paste -sd: -)" "${inputs[@]}" -R "$B/aapt/app.zip"
