#!/bin/sh -e
# Puts the AARs' classes on the class path, runs aapt and writes the view bindings.
cd target
mkdir -p r binding
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] || continue
  [ ! -f $d/res/values/values.xml ] || sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml
  res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res --extra-packages ${pkgs#:} \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_
javac -nowarn -d classes $(find r -name '*.java')
for f in ../src/main/res/layout/*.xml; do
  l=$(basename $f .xml)
  c=$(echo $l | sed -E 's/(^|_)(.)/\U\2/g')Binding
  { echo "package com.alvaza.sport.databinding
import android.view.*
import android.widget.*
import com.alvaza.sport.R
class $c(private val rootView: View) : androidx.viewbinding.ViewBinding {
override fun getRoot() = rootView"
  tr '\n' ' ' <$f | grep -oE '<\w+[^>]*@\+id/\w+' | sed -E 's/<(\w+).*@\+id\/(\w+)/val \2: \1 = rootView.requireViewById(R.id.\2)/'
  echo "companion object { fun inflate(inflater: LayoutInflater) = $c(inflater.inflate(R.layout.$l, null)) } }"
  } >binding/$c.kt
done
