#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): unpacks each .aar copied to target/aars, puts its
# classes.jar into target/classes, makes R and target/resources.ap_ with Debian's aapt, and writes the
# resource settings Robolectric reads. Argument: the framework-res.apk to link against.
set -euo pipefail
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/classes $T/generated-sources/r
RES=() PKGS=""
for a in $T/aars/*.aar; do
  d=$T/aar-unpacked/$(basename "$a" .aar)
  mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'; fi
  if [ -d "$d/res" ]; then RES+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$1" -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=chest.fitness.master.workout\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
