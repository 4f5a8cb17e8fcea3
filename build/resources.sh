#!/usr/bin/env bash
# Links the app's resources with those of the AAR libraries by Debian's aapt2, writes R for the app
# and each library package, unpacks the libraries' classes, and points Robolectric at the result.
# Called by Maven (exec-maven-plugin) from the project root; $1 is the framework-res.apk to link with.
set -euo pipefail
framework=$1
t=target
rm -rf $t/aar $t/flat $t/generated-sources/r
mkdir -p $t/aar $t/flat $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
packages=()
libs=()
for aar in $t/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  unzip -qo "$aar" -d "$dir"
  # test-only libraries (androidx.test) go beside the tests, the others beside the app's classes
  dest=$t/classes; [ -f "$t/aars/main/$name.aar" ] || dest=$t/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o $t/flat/$name.zip
    libs+=($t/flat/$name.zip)
  fi
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
done
aapt2 compile --dir src/main/res -o $t/flat/app.zip
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt2 link --auto-add-overlay -I "$framework" --manifest src/main/AndroidManifest.xml \
  --java $t/generated-sources/r --extra-packages "$extra" -A src/main/assets \
  --stable-ids build/stable-ids.txt -o $t/resources.ap_ "${libs[@]}" -R $t/flat/app.zip
# ResourceIds.styleIds reads the font-name attr by its number
grep -q 'int fontName=0x7f040379;' $t/generated-sources/r/com/galnotor/postermaker/R.java \
  || { echo "attr fontName is not 0x7f040379 (ResourceIds.styleIds)" >&2; exit 1; }
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.galnotor.postermaker
PROPS
