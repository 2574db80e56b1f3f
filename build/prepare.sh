#!/usr/bin/env bash
# Runs in build/pom.xml's process-sources phase (after the AARs are copied into target/aars):
#  0. unpacks each AAR's classes.jar, res/ and manifest into target/aars/<artifactId>-<version>/;
#  1. copies the sources (src/main/java and stubs/) into target/listed-src, the compiled source root, less the
#     files named in build/left-out.txt;
#  2. copies each AAR's res/ into target/aar-res with the three fixes that Debian's aapt needs;
#  3. runs aapt: the R classes (the app's and one per library package) and the resources apk for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

for a in "$T"/aars/*.aar; do
  d=${a%.aar}
  [ "$d/AndroidManifest.xml" -nt "$a" ] && continue
  rm -rf "$d" && mkdir -p "$d"
  unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  touch "$d/AndroidManifest.xml"
done

rm -rf "$T/listed-src" && mkdir -p "$T/listed-src"
cp -r src/main/java/. stubs/. "$T/listed-src/"
{ grep -v '^\s*\(#\|$\)' build/left-out.txt || true; } | while read -r f; do
  rm "$T/listed-src/${f#src/main/java/}"
done

rm -rf "$T/aar-res" && mkdir -p "$T/aar-res"
res_args=() pkgs=()
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$T/aar-res/$name"
  find "$T/aar-res/$name" -path '*/values*/*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" \(name="android:[^"]*"\)#<attr \1#g' {} +
  find "$T/aar-res/$name" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$T/aar-res/$name")
done

mkdir -p "$T/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.ixvinix.overlay' | paste -sd: -)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_"
