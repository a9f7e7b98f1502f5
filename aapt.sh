# Run by exec-maven-plugin (generate-sources) after maven-dependency-plugin copied every
# AAR dependency to target/aar: puts each AAR's classes.jar into target/classes and compiles
# app + library resources with aapt into target/resources.ap_ and target/generated-sources/r
# (R.java for the app package and for every library package).
set -e
cd "$(dirname "$0")"
S= P=
for aar in target/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  rm "$aar"  # copied again on the next build, so no stale AAR survives a version change
  unzip -qo "$d/classes.jar" -d target/classes
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" \
  -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_
