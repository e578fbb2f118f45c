#!/bin/bash
# prepare-android.sh TARGET_DIR  (run by Maven in generate-sources; needs bash, unzip, perl, Debian aapt)
#  1. unzip the AARs that maven copied to target/aar/{main,test}; their classes.jar (+ libs/*.jar) go into
#     target/classes (test AARs: target/test-classes); META-INF/*.kotlin_module get a per-AAR prefix so that
#     two libraries with the same module name cannot overwrite each other
#  2. patch library res for aapt1 + the API 29 framework-res, then one aapt run -> target/app-resources.ap_
#     (library assets/ merged into target/aar/assets, passed with -A)
#  3. check the hand-committed app R.java against aapt's R.txt (ids are pinned by res/values/public.xml)
#  4. generate one R.java per library (symbols from its R.txt, values from aapt's R.txt)
set -euo pipefail
T=$1
BASE=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar/x
mkdir -p "$X" "$T/classes" "$T/test-classes"

for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in "$T"/aar/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$X/$scope/$n
    [ -f "$d/.done" ] && continue
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qo "$j" -d "$out" -x 'META-INF/*.kotlin_module'
      for km in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$out/META-INF"; unzip -p "$j" "$km" > "$out/META-INF/$n--$(basename "$km")"
      done
    done
    touch "$d/.done"
  done
done

# ---- resources ----
# aapt1 + framework-res 29 cannot read some library res:
#  - <id name=".."/> (aapt2 shorthand)              -> <item type="id" name=".."/>
#  - android: attrs not public in API 29 (lStar...)  -> <attr name="android:X"/> in declare-styleable becomes a
#    local attr android_X (the generated R.styleable.Foo_android_X field keeps its name); items/attributes dropped
FWATTRS=$T/aar/fw-public-attrs.txt
[ -s "$FWATTRS" ] || aapt dump resources "$FW" | grep 'spec resource 0x0101' | grep 'flags=0x40000000' \
   | grep -o 'android:attr/[A-Za-z_0-9]*' | cut -d/ -f2 | sort -u > "$FWATTRS"
export FWATTRS
FIXPL='BEGIN{open(F,"<",$ENV{FWATTRS}) or die; while(<F>){chomp;$k{$_}=1}}
  s#<attr name="android:(\w+)"\s*/>#$k{$1}?$&:do{print STDERR "patched unknown attr android:$1 ($ARGV)\n";"<attr name=\"android_$1\" format=\"reference|string|integer|float|boolean|color|dimension|fraction\"/>"}#ge;
  s#<item name="android:(\w+)"[^>]*>.*?</item>#$k{$1}?$&:do{print STDERR "dropped item android:$1 ($ARGV)\n";""}#ge;
  s#\sandroid:(\w+)="[^"]*"#$k{$1}?$&:do{print STDERR "dropped attribute android:$1 ($ARGV)\n";""}#ge;'
RES_ARGS=(-S "$BASE/src/main/res")
FIX=$T/aar/res-fixed; ASSETS=$T/aar/assets
rm -rf "$FIX" "$ASSETS"; mkdir -p "$FIX" "$ASSETS"
for d in "$X"/main/*/; do
  n=$(basename "$d")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$ASSETS/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$FIX/$n"
    find "$FIX/$n" -name '*.xml' -path '*/values*' -exec perl -pi -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g' {} +
    find "$FIX/$n" -name '*.xml' -exec perl -pi -e "$FIXPL" {} + 2>&1 | sort -u | sed "s#$FIX/##"
    RES_ARGS+=(-S "$FIX/$n")
  fi
done
GEN=$T/aar/r-aapt   # aapt needs -J for --output-text-symbols; its R.java is not compiled
rm -rf "$GEN"; mkdir -p "$GEN" "$T/merged"
# "merged" manifest, compiled by aapt into the .ap_ (Robolectric's PackageManager reads that one): the app manifest plus every library <provider>,
# with the <meta-data> of same-named providers united (androidx.startup's InitializationProvider) and
# ${applicationId} filled in. Needed: compose-resources' AndroidContextProvider (preference-android's strings),
# androidx.startup (ProcessLifecycleOwner, EmojiCompat). Activities/services/receivers of libraries are not merged.
perl -e 'local $/; open(A,"<",shift) or die; my $m=<A>; my ($pkg)=$m=~/package="([^"]+)"/; my (%at,%md,@o);
  for my $f (@ARGV){ open(L,"<",$f) or die; my $x=<L>; $x=~s/<!--.*?-->//gs;
    while($x=~m#<provider\b(.*?)(?:/>|>(.*?)</provider>)#gs){ my ($a,$b)=($1,$2//""); my ($n)=$a=~/android:name="([^"]+)"/;
      push @o,$n unless exists $at{$n}; $at{$n}//=$a; $md{$n}.="            $1\n" while $b=~m#(<meta-data\b.*?/>)#gs } }
  my $p=join "", map { "        <provider$at{$_}>\n".($md{$_}//"")."        </provider>\n" } @o;
  $p=~s/\$\{applicationId\}/$pkg/g; $p=~s/\s+tools:\w+="[^"]*"//g;
  $m=~s#(\s*</application>)#\n$p$1#; print $m' "$BASE/src/main/AndroidManifest.xml" "$X"/main/*/AndroidManifest.xml > "$T/merged/AndroidManifest.xml"
[ -n "$(ls -A "$ASSETS")" ] && RES_ARGS+=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$T/merged/AndroidManifest.xml" "${RES_ARGS[@]}" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/app-resources.ap_"
echo "aapt ok: $(ls -la "$T/app-resources.ap_")"

# ---- hand-committed app R.java must match aapt's ids ----
APP_PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
COMMITTED=$BASE/src/main/java/$(echo "$APP_PKG" | tr . /)/R.java
perl -ne '$c=$1 if /class (\w+)\s*\{/; print "int $c $1 ".($2=~/^0x/?$2:sprintf("0x%08x",$2))."\n" if /int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/' "$COMMITTED" > "$T/r-committed.txt"
[ -s "$T/r-committed.txt" ] || { echo "no ids read from $COMMITTED"; exit 1; }
perl -e 'open(F,"<",$ARGV[1]); while(<F>){chomp; $h{$1}=lc $2 if /^(int \w+ \w+) (0x\w+)$/}
  open(C,"<",$ARGV[0]); while(<C>){chomp; /^(int \w+ \w+) (0x\w+)$/ or next;
  if(!defined $h{$1} || $h{$1} ne lc $2){print "id mismatch: $1 committed=$2 aapt=".($h{$1}//"missing")."\n"; $bad=1}}
  exit($bad?1:0)' "$T/r-committed.txt" "$T/R.txt" || { echo "R.java disagrees with aapt (fix res/values/public.xml)"; exit 1; }

# ---- library R classes: the symbols each AAR lists in its R.txt, values from aapt's app-wide R.txt ----
OUTR=$T/generated-sources/r
rm -rf "$OUTR"; mkdir -p "$OUTR"
GENR='my ($full,$lib,$pkg,$out)=@ARGV; my %val;
  open(F,"<",$full) or die; while(<F>){chomp; $val{"$2 $3"}=[$1,$4] if /^(int(?:\[\])?) (\w+) (\w+) (.*)$/} close F;
  my %cls; open(L,"<",$lib) or die;
  while(<L>){chomp; next unless /^(int(?:\[\])?) (\w+) (\w+) /; my ($t,$n)=($2,$3); my $v=$val{"$t $n"} or next;
    my ($jt,$jv)=@$v; $jv=~s/^\{\s*(.*?)\s*\}$/{ $1 }/; $cls{$t}.="    public static final $jt $n = $jv;\n"}
  (my $dir="$out/$pkg")=~s#\.#/#g; system("mkdir","-p",$dir)==0 or die; open(O,">","$dir/R.java") or die;
  print O "package $pkg;\npublic final class R {\n"; print O "  public static final class $_ {\n$cls{$_}  }\n" for sort keys %cls; print O "}\n";'
RT=$T/aar/rtxt; rm -rf "$RT"; mkdir -p "$RT"   # AARs sharing a package get one R with the union of symbols
for d in "$X"/main/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  cat "$d/R.txt" >> "$RT/$pkg"
done
for f in "$RT"/*; do sort -u -o "$f" "$f"; perl -e "$GENR" "$T/R.txt" "$f" "$(basename "$f")" "$OUTR"; done
echo "library R classes: $(find "$OUTR" -name R.java | wc -l)"
