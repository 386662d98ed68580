#!/usr/bin/env bash
# Android steps that Maven has no plugin for here, run by the pom in generate-sources:
# unpack the AARs that maven-dependency-plugin copied to $1/aar, make their resources readable by
# Debian's aapt (v1), run aapt once over the app's and the libraries' resources (R classes for
# every package, resource apk with the assets), put the AARs' classes into $1/classes so that they
# are on the compile and test class path, and write Robolectric's test_config.properties.
set -euo pipefail
out=$(cd "$1" && pwd)
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aars="$out/aar-unpacked"
rm -rf "$aars" "$out/generated-sources/r"
mkdir -p "$aars" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

resdirs=()
packages=(com.module com.common.module)
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$aars/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  for jar in "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$out/classes"
  done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 rejects three things that aapt2 accepts in these resources:
    # <id name=".."/> in values, a format on android: attrs inside declare-styleable,
    # and forward @id/ references in layouts.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
      's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
       s/<id name="([^"]+)"\s*>\s*<\/id>/<item type="id" name="$1"\/>/g;
       s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g;
       s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e \
      's/="\@id\//="\@+id\//g' {} +
    resdirs+=(-S "$dir/res")
    [ -n "$package" ] && packages+=("$package")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${resdirs[@]}" \
  -A "$top/src/main/assets" \
  -I "$framework" \
  -J "$out/generated-sources/r" \
  -F "$out/resources.ap_" \
  --extra-packages "$extra"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.sm.bloodsugartracker
PROPS
