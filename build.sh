#!/bin/bash
# Fetches what the app needs, builds it and launches MainActivity under Robolectric.
set -e
b=out l=out/libs c=node_modules/@capacitor/android/capacitor/src/main
rm -rf $b; mkdir -p $b/assets $b/aar $b/gen
npm ci
for a in $(<libs.txt); do mvn -q dependency:copy -Dartifact=$a -DoutputDirectory=$l; done
mvn -q -f $l/robolectric-4.18.1.pom dependency:copy-dependencies -DoutputDirectory=$PWD/$l
p=com.getcapacitor.android
for f in $l/*.aar; do
  n=$b/aar/$(basename $f .aar); unzip -q $f -d $n; mv $n/classes.jar $n.jar
  p=$p:$(grep -o 'package="[^"]*' $n/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id \(name="[^"]*"\)/<item type="id" \1/' $b/aar/*/res/values/values.xml
cp -r $c/assets/. src/main/assets/. $b/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S $c/res $(printf -- '-S %s ' $b/aar/*/res) \
  -I $l/android-all-*.jar -A $b/assets -J $b/gen -F $b/app.ap_ --extra-packages $p
rm $b/gen/com/dalvibex/app/R.java
javac -nowarn -encoding UTF-8 -d $b/classes -cp "$l/*:$b/aar/*" $(find src/*/java $c/java $b/gen -name '*.java')
java -cp "$b/classes:$l/*:$b/aar/*:src/test/resources" org.junit.runner.JUnitCore com.dalvibex.app.MainActivityTest
