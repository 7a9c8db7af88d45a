#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied the AARs to target/aars (test-scoped ones to target/aars-test).
# 1) unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (test AARs: target/test-classes)
# 2) compiles src/main/res + all AAR res/ with Debian's aapt into target/app-res.apk + the app's R.java
# 3) writes an R.java for every library package, with the fields listed in the library's R.txt and the app's final ids
set -eu
cd "$(dirname "$0")"
X=target/aar-x GEN=target/generated-sources/r
rm -rf $X $GEN; mkdir -p $X $GEN target/classes target/test-classes
RES=(-S src/main/res); LIBS=()
for aar in target/aars/*.aar target/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  d=$X/$(basename "$aar" .aar)
  unzip -qo "$aar" classes.jar 'libs/*' 'res/*' R.txt AndroidManifest.xml -d $d 2>/dev/null || true
  out=target/classes; [[ $aar == target/aars-test/* ]] && out=target/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
  [ -s $d/R.txt ] && LIBS+=("$d=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)")
  [ -d $d/res ] && RES+=(-S $d/res)
done
# aapt2-only syntax -> aapt1: inline <macro>s, <id name> -> <item type="id">, no format= on android: attrs,
# fraction <dimen>s -> <item format="fraction">, forward id references ="@id/x" -> ="@+id/x", android:lStar (API 31) -> same-named local attr
perl -e 'my %m; my @f = @ARGV; local $/;
  for (@f) { open F, $_; my $s = <F>; $m{$1} = $2 while $s =~ m|<macro name="([^"]+)">([^<]*)</macro>|g }
  for (@f) { open F, $_; my $s = <F>; close F; my $o = $s;
    $s =~ s|\s*<macro name="[^"]+">[^<]*</macro>||g;  $s =~ s|\@macro/(\w+)|$m{$1}|g;
    $s =~ s|<id name="([^"]*)"\s*/>|<item type="id" name="$1"/>|g;
    $s =~ s|<attr format="[^"]*" name="(android:[^"]*)"|<attr name="$1"|g;
    $s =~ s|<dimen name="([^"]+)">([0-9.]+%)</dimen>|<item name="$1" type="dimen" format="fraction">$2</item>|g;
    $s =~ s|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g;  $s =~ s|="\@id/|="\@+id/|g;
    if ($s ne $o) { open F, ">", $_; print F $s; close F } }' $(find $X -path '*/res/*' -name '*.xml')
# --max-res-version 30: skip values-v31/color-v31/... (they use attributes newer than aapt's API 29 framework)
aapt package -f -m -A src/main/assets --auto-add-overlay --max-res-version 30 -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${RES[@]}" -J $GEN --output-text-symbols target -F target/app-res.apk
perl -e 'my %id; open F, "target/R.txt"; while (<F>) { $id{"$2 $3"} = $4 if /^(\S+) (\S+) (\S+) (.*)$/ }
  for (@ARGV) { my ($d, $pkg) = split /=/; my %cls;
    open F, "$d/R.txt"; while (<F>) { next unless /^(\S+) (\S+) (\S+) /; my $v = $id{"$2 $3"} // ($1 eq "int" ? "0" : "{}");
      $cls{$2} .= "    public static final $1 $3 = $v;\n" }
    (my $dir = "'$GEN'/$pkg") =~ s|\.|/|g; system("mkdir", "-p", $dir); open O, ">", "$dir/R.java";
    print O "package $pkg;\npublic final class R {\n", map("  public static final class $_ {\n$cls{$_}  }\n", sort keys %cls), "}\n" }' "${LIBS[@]}"
