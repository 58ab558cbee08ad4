#!/bin/sh
# Unpacks the AAR dependencies and runs Debian's aapt: R classes (the app's and each library's) and the resource table.
# Main AARs: classes into target/classes, res/ to aapt. Test-only AARs: classes into target/aar-test-classes.
set -e
mkdir -p target/generated-sources/r target/classes target/aar-test-classes
res="-S src/main/res" pkgs=""
for a in target/aar/*.aar target/aar-test/*.aar; do
  [ -f "$a" ] || continue
  d=${a%.aar}
  [ -d "$d" ] && continue
  unzip -qo "$a" -d "$d"
  # Debian's aapt rejects <id name=".."/> in library values.
  [ ! -d "$d/res" ] || find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
done
for d in target/aar/*/; do
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -qo "../../$d/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res="$res -S $d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
for d in target/aar-test/*/; do
  [ -d "$d" ] || continue
  [ -d "target/aar/$(basename "$d")" ] && continue
  [ -f "$d/classes.jar" ] && (cd target/aar-test-classes && unzip -qo "../../$d/classes.jar")
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J target/generated-sources/r \
  -M src/main/AndroidManifest.xml $res -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
