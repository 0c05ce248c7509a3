#!/usr/bin/env bash
# Makes R (for the app, the stand-ins and every AAR package) and the resource apk that Robolectric loads.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
target="$app/target"
aars="$app/../aars/target/aar"
mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S "$app/src/main/res" -S "$app/../stubs/android/res")
pkgs="com.obvarix.fourpingac"
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
[ -f "$app/../stubs/android/packages.txt" ] && pkgs="$pkgs:$(paste -sd: "$app/../stubs/android/packages.txt")"
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$target/generated-sources/r" \
  -M "$app/src/main/AndroidManifest.xml" "${res[@]}" --extra-packages "$pkgs" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$app/src/main/AndroidManifest.xml
android_custom_package=com.obvarix.fourping
PROPS
