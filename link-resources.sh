#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (test AARs on the test class path), and links the app's
# manifest and resources with the libraries' through Debian's aapt into target/resources.ap_,
# generating an R class for every library package. The app keeps its hand-written R.java.
set -eu
t=target
for scope in main test; do
  classes=$t/classes; [ $scope = test ] && classes=$t/test-classes
  mkdir -p "$classes"
  for aar in $t/aars/$scope/*.aar; do
    [ -f "$aar" ] || continue
    d=$t/unpacked/$scope/$(basename "$aar" .aar)
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
  done
  rm -rf "$classes/META-INF"
done
res=(); packages=()
for d in $t/unpacked/main/*/; do
  # aapt v1 refuses the shorthand <id name="..."/> that some libraries use.
  if [ -d "$d/res" ]; then
    sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
r=$t/generated-sources/r
mkdir -p $r
if ! aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -m -J $r -F $t/resources.ap_ > $t/aapt.log 2>&1; then
  cat $t/aapt.log >&2
  exit 1
fi
# The app's own R is the hand-written one in src/main/java.
mv $r/com/weather/application/R.java $t/aapt-R.java
