#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the AARs' classes on the class paths (main ones into
# target/classes, test ones into target/test-classes), makes R with Debian's aapt from the app's res
# and each AAR's res, and tells Robolectric where the app's resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar-unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(); pkgs=()
unpack() { # aar, classes dir
  local d=$t/aar-unpacked/$(basename "$1" .aar)
  [ -d "$d" ] || unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
}
for a in $t/aar/*.aar; do unpack "$a" $t/classes; done
for a in $t/aar-test/*.aar; do unpack "$a" $t/test-classes; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.belrinia.correctenglishbeta
PROPS
