#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (env: BASEDIR, OUT, FRAMEWORK_RES, JAVA_HOME,
# MIN_SDK, TARGET_SDK).
#  0. unzip the AARs that maven-dependency-plugin copied to target/aar/{main,test}
#  1. aapt: R.java for the app package + every AAR package that has resources, and the
#     binary resources apk Robolectric loads (target/aapt/resources.ap_).
#  2. gcc: JNI stand-in libraries from stubs/native/<name>.c -> target/native/lib<name>.so
set -euo pipefail
gen="$OUT/generated-sources/aapt"; apk="$OUT/aapt/resources.ap_"
mkdir -p "$gen" "$OUT/aapt" "$OUT/native"

# The AAR set changed (a version bump)? Then start over: classes of the old AARs sit in target/classes.
set_now=$(cd "$OUT/aar" && ls */*.aar 2>/dev/null | cksum)
if [ "$(cat "$OUT/aar/.set" 2>/dev/null)" != "$set_now" ]; then
  echo "AAR set changed: wiping extracted AARs, target/classes, target/test-classes"
  find "$OUT/aar" -mindepth 2 -maxdepth 2 -type d -exec rm -rf {} +
  rm -rf "$OUT/classes" "$OUT/test-classes"
  echo "$set_now" > "$OUT/aar/.set"
fi

# unzip each AAR copied by maven-dependency-plugin into a folder of its own (JDK's jar: no extra tool)
for aar in "$OUT"/aar/main/*.aar "$OUT"/aar/test/*.aar; do
  [ -e "$aar" ] || continue
  d="${aar%.aar}"
  [ -d "$d" ] && continue
  mkdir -p "$d"
  (cd "$d" && "$JAVA_HOME/bin/jar" xf "$aar"
   # aapt2-only syntax that Debian's aapt (v1) rejects, rewritten to the aapt1 equivalent:
   #  <id name="x"/>  -> <item type="id" name="x"/>   ("Found tag id where item is expected")
   #  <attr format=".." name="android:x"/> inside a styleable -> <attr name="android:x"/>
   #                                          ("Attribute "android:x" has already been defined")
   if [ -d res ]; then
     find res -path 'res/values*' -name '*.xml' -exec sed -i -E \
       -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
       -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
       -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
     #  forward references "@id/x" to an id declared later ("No resource found that matches the given name")
     find res -name '*.xml' ! -path 'res/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
   fi) &
done
wait

# aapt only when the manifest, src/main/res or the AAR set changed (unchanged R.java => javac can skip)
if [ -f "$apk" ] && [ -z "$(find "$BASEDIR/src/main/res" "$BASEDIR/src/main/AndroidManifest.xml" "$OUT/aar/.set" \
                          -newer "$apk" 2>/dev/null | head -1)" ]; then
  echo "aapt: up to date"
else
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$BASEDIR/src/main/res")          # first -S wins on conflicts: app first
pkgs=()
for d in "$OUT"/aar/main/*/; do
  d="${d%/}"
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res"); pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")

aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  -J "$gen" -F "$apk"
echo "aapt: $((${#res_args[@]}/2)) res dirs, R for app + ${#pkgs[@]} library packages -> $apk"
fi

for c in "$BASEDIR"/stubs/native/*.c; do
  [ -e "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" "$c" -o "$OUT/native/lib$n.so"
done
