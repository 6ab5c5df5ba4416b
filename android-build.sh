#!/usr/bin/env bash
# Does the Android build steps that Maven has no plugin for here: unpacks each AAR that
# maven-dependency-plugin copied into target/aar (its classes into target/classes, the test-only
# ones into target/test-classes) and has aapt compile the app's and the AARs' resources into
# target/resources.ap_ and the R classes into target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")"
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res=(-S src/main/res)
packages=()
unpack() { # aar, folder for its classes
  local d="$T/aar/x/$(basename "$1" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$1" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -x "META-INF/*" -d "$2" 2>/dev/null; fi
  done
  # AndroidX (under Firebase) defines again what the support library defines: the app takes the
  # support library's resources.
  case "$d" in */androidx.*) return 0 ;; esac
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$T/classes"; done
for aar in "$T"/aar/test/*.aar; do unpack "$aar" "$T/test-classes"; done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
