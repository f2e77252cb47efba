#!/bin/bash
# aapt (v1): app res + every exploded AAR's res -> <out>/resources.ap_ and R.java for the app
# package and every library package that has resources (--extra-packages).
# usage: aapt-res.sh <project root, with src/main> <app build dir> <exploded aar dir>
set -euo pipefail
BASE=$1; OUT=$2; X=$3
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
rm -rf "$GEN" "$OUT/lib-res"; mkdir -p "$GEN" "$OUT/assets" "$OUT/lib-res"
args=(); pkgs=()
for d in "$X"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="//;s/"//')
  # aapt v1 cannot parse aapt2-era <id name="x"/>: rewrite a copy of the library res
  san=$OUT/lib-res/$(basename "$d"); mkdir -p "$san"; cp -r "$d/res/." "$san/"
  find "$san" -name '*.xml' -path '*/values*' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' {} +
  args+=(-S "$san"); pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
appres=(); [ -d "$BASE/src/main/res" ] && appres=(-S "$BASE/src/main/res")
# framework-res.apk is API 29: android:* attrs newer than that (e.g. android:lStar, API 31) are
# unknown to aapt. Strip such <attr name="android:X"/> references from the library copies and retry.
for try in 1 2 3 4 5 6 7 8 9 10; do
  if aapt package -f -m --auto-add-overlay --non-constant-id \
      -M "$MANIFEST" "${appres[@]}" "${args[@]}" \
      -I /usr/share/android-framework-res/framework-res.apk \
      -J "$GEN" --extra-packages "$extra" -F "$OUT/resources.ap_" 2> "$OUT/aapt.err"; then break; fi
  cat "$OUT/aapt.err" >&2
  missing=$(grep -o 'unable to find attribute android:[A-Za-z_]*' "$OUT/aapt.err" | sed 's/.*android://' | sort -u)
  [ -n "$missing" ] || exit 1
  for m in $missing; do
    echo "aapt: stripping unknown framework attr android:$m from library res" >&2
    find "$OUT/lib-res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e "s#<attr name=\"android:$m\"[[:space:]]*/>##g" -e "s#<item name=\"android:$m\">[^<]*</item>##g" {} +
  done
done
# the app's own R.java is committed (src/main/java), with the ids that public.xml pins
app=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | sed 's/package="//;s/"//')
rm -f "$GEN/${app//.//}/R.java"
echo "aapt: app + ${#pkgs[@]} library res dirs -> $OUT/resources.ap_"
