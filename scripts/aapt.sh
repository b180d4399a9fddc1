#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to $1/aars,
# puts their classes on the class path, merges their assets, and lets aapt make R for the app and
# for each AAR package. Also writes the config that tells Robolectric where the resources are.
set -euo pipefail
B=$1
cd "$(dirname "$0")/.."
rm -rf "$B/aar" "$B/assets" "$B/generated-sources/r"
mkdir -p "$B/aar" "$B/classes" "$B/assets" "$B/generated-sources/r" "$B/test-classes/com/android/tools"
res=(); pkgs=()
for a in "$B"/aars/*.aar; do
  d="$B/aar/$(basename "$a" .aar)"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes"
  # androidx.* resources repeat the support library's with other formats: their R comes from those.
  [ -d "$d/res" ] && [[ $d != */androidx.* ]] && res+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$B/assets/"
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A "$B/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$B/generated-sources/r" -F "$B/resources.ap_" --extra-packages "$extra"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<CFG
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_custom_package=com.dallatro
CFG
