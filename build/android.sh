#!/usr/bin/env bash
# Android side of the build, run by Maven in generate-sources:
# - unpacks each AAR (copied to target/aars) and puts its classes on the class path,
# - makes the R classes and target/resources.ap_ with Debian's aapt2 from src/main/res and the AARs' res,
# - writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGE=com.dradario.guitar.game.player
# the other R packages that the code imports
R_PACKAGES="com.dradario.guitar.common.ui com.dradario.guitar.onboarding com.dradario.subscriptions com.dradario.exitdialog com.dradario.moreapps.android ads.source com.tapjoy.sdk"

mkdir -p $T/classes $T/test-classes $T/aar $T/flat $T/generated-r
flats=()
packages="$R_PACKAGES"
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  dest=$T/classes
  case $name in monitor-*) dest=$T/test-classes;; esac
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
      # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
      [ -f "$j" ] && unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
    done
    if [ -d "$d/res" ]; then
      # android:lStar (API 31) is not in Debian's framework-res (API 29)
      { grep -rl 'android:lStar' "$d/res" || true; } | xargs -r sed -i '/<attr name="android:lStar"\/>/d;/<item name="android:lStar">/d'
      aapt2 compile --dir "$d/res" -o "$T/flat/$name.zip"
    fi
    touch "$d/.done"
  fi
  [ -f "$T/flat/$name.zip" ] && flats+=(-R "$T/flat/$name.zip")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages $pkg"
done

rm -f $T/flat/app.zip
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o $T/flat/app.zip
  flats+=(-R $T/flat/app.zip)
fi
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf $T/generated-r; mkdir -p $T/generated-r
aapt2 link --manifest src/main/AndroidManifest.xml -I $FW --auto-add-overlay "${flats[@]}" "${assets[@]}" \
  --java $T/generated-r --extra-packages "$(echo $packages | tr ' ' ':')" -o $T/resources.ap_
# androidx.core reads ColorStateListItem_android_lStar: the same index as ColorStateListItem_lStar
find $T/generated-r -name R.java | xargs grep -l 'ColorStateListItem_lStar=' | while read -r f; do
  sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' "$f"
done

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
