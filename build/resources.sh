#!/usr/bin/env bash
# Puts the AARs' classes where javac and surefire see them, and builds R and the resource APK
# (Debian's aapt) from the app's res, every AAR's res and the ViewPagerIndicator apklib.
set -euo pipefail
base=$1; target=$2; framework=$3
aars=$target/aars; res=$target/aar-res; gen=$target/generated-sources
mkdir -p "$target/classes" "$res" "$gen/r" "$gen/vpi/com/viewpagerindicator" "$target/robolectric/com/android/tools"

packages="mobi.caltetra.vestifmcore:com.viewpagerindicator:androidx.loader"
sources=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  out=$res/$name
  if [ ! -f "$out/.done" ] || [ "$aar" -nt "$out/.done" ]; then
    rm -rf "$out"; mkdir -p "$out"
    unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$out" 2>/dev/null || true
    [ -f "$out/classes.jar" ] && unzip -qo "$out/classes.jar" -x 'META-INF/*' -d "$target/classes" 2>/dev/null
    touch "$out/.done"
  fi
  if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
    sources+=(-S "$out/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

vpi=$target/apklib/viewpagerindicator
[ -f "$vpi/AndroidManifest.xml" ] || unzip -qo "$target"/apklib/library-2.4.1.apklib -d "$vpi"
cp "$vpi/src/com/viewpagerindicator/CirclePageIndicator.java" "$vpi/src/com/viewpagerindicator/PageIndicator.java" \
   "$gen/vpi/com/viewpagerindicator/"

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -S "$vpi/res" "${sources[@]}" \
  -I "$framework" -J "$gen/r" --extra-packages "$packages" \
  -F "$target/robolectric/resources.apk"

cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/robolectric/resources.apk
android_custom_package=mobi.caltetra.radiorus
PROPS
