#!/usr/bin/env python3
"""aapt_gen.py AARS_DIR APP_RES MANIFEST FRAMEWORK OUT_DIR [ASSETS]
Copies every AAR's res/ into OUT_DIR/libres/NAME with aapt2-only syntax rewritten for aapt v1, then runs
  aapt package --auto-add-overlay -I FRAMEWORK -M MANIFEST -S APP_RES -S lib1 ... [-A ASSETS]
      -J OUT_DIR/r -F OUT_DIR/resources.ap_
and writes, for each library package, an R whose classes extend the app's R classes.
Rewrites: <id name=x/> -> <item type=id name=x/>; format= dropped on <attr name="android:*">;
<macro> (material >=1.10) inlined at every @macro/ use and dropped; unknown android: attrs (-> lStar on API<31 framework) removed."""
import os, re, sys, shutil, subprocess, zipfile
aars, app_res, manifest, framework, out = sys.argv[1:6]
assets = sys.argv[6] if len(sys.argv) > 6 else None
libres = os.path.join(out, 'libres'); shutil.rmtree(libres, ignore_errors=True)

# android attrs known to the framework jar/apk (public + private names in its resources.arsc string pool is too fuzzy;
# instead ask aapt itself which attrs the framework has)
dump = subprocess.run(['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump))
FW_API = int(os.environ.get('FW_API', '29'))   # Debian's framework-res.apk is Android 10

names = sorted(d for d in os.listdir(aars) if os.path.isdir(os.path.join(aars, d, 'res')))
macros = {}
for n in names:
    for root, _, files in os.walk(os.path.join(aars, n, 'res')):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                s = open(os.path.join(root, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', s): macros[m.group(1)] = m.group(2).strip()
def inline(s):
    for _ in range(10):
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        if t == s: return t
        s = t
    return s
unknown = set(); styleable_drops = set()
def drop_unknown(m):
    if m.group(1) in fw_attrs: return m.group(0)
    unknown.add(m.group(1)); return ''
for n in names:
    src = os.path.join(aars, n, 'res'); dst = os.path.join(libres, n)
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        v = re.search(r'-v(\d+)(?:-|$)', rel)
        if v and int(v.group(1)) > FW_API: continue     # e.g. color-v31 uses @android:color/system_* (API 31)
        od = os.path.join(dst, rel); os.makedirs(od, exist_ok=True)
        for f in files:
            p = os.path.join(root, f)
            if not f.endswith('.xml'): shutil.copy(p, od); continue
            s = open(p, encoding='utf-8').read()
            s = re.sub(r'<macro name="[^"]+">[^<]*</macro>\s*', '', s)
            s = inline(s)
            s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', s)  # fraction dimen
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
            s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
            s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
            # attrs newer than the framework given with -I: drop uses and styleable entries
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs or m.group(1) in ('id',) else drop_unknown(m), s)
            for st in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', s, re.S):
                for a in re.findall(r'<attr name="android:(\w+)"\s*/>', st.group(2)):
                    if a not in fw_attrs: styleable_drops.add((st.group(1).replace('.', '_'), a))
            s = re.sub(r'<attr name="android:(\w+)"\s*/>', drop_unknown, s)
            s = re.sub(r'<item name="android:(\w+)">[^<]*</item>', drop_unknown, s)
            open(os.path.join(od, f), 'w', encoding='utf-8').write(s)
# aapt v1 rejects a forward @id/x before its @+id/x in the same file (aapt2 accepts it): declare every id up front
ids = set()
for n in names:
    for root, _, files in os.walk(os.path.join(libres, n)):
        for f in files:
            if f.endswith('.xml'): ids.update(re.findall(r'@\+id/([\w.]+)', open(os.path.join(root, f), encoding='utf-8').read()))
os.makedirs(os.path.join(libres, 'zz-ids', 'values'), exist_ok=True)
with open(os.path.join(libres, 'zz-ids', 'values', 'ids.xml'), 'w') as o:
    o.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
names.append('zz-ids')
if unknown: print('aapt_gen: dropped android attrs unknown to', framework, ':', ' '.join(sorted(unknown)))

pkgs = sorted({l.split()[0] for l in open(os.path.join(aars, 'packages.txt')) if l.strip()})
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
pkgs = [p for p in pkgs if p != app_pkg]
rdir = os.path.join(out, 'r'); shutil.rmtree(rdir, ignore_errors=True); os.makedirs(rdir)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest, '-I', framework,
       '-S', app_res] + [a for n in names for a in ('-S', os.path.join(libres, n))] + \
      (['-A', assets] if assets and os.path.isdir(assets) else []) + ['-J', rdir, '-F', os.path.join(out, 'resources.ap_')]
r = subprocess.run(cmd)
if r.returncode: sys.exit(r.returncode)
# library bytecode still reads R.styleable.<S>_android_<attr> (e.g. core's ColorStateListItem_android_lStar):
# alias the dropped field to the same-named app attr index (<S>_<attr>) so it exists and stays in range
n_alias = 0
for root, _, files in os.walk(rdir):
    for f in files:
        if f != 'R.java': continue
        p = os.path.join(root, f); src = open(p).read(); add = []
        for st, a in sorted(styleable_drops):
            if f'int {st}_android_{a}=' in src or f'int {st}_android_{a} =' in src: continue
            m = re.search(rf'public static (?:final )?int {st}_{a}\s*=\s*(\d+);', src)
            if m: add.append(f'        public static int {st}_android_{a} = {m.group(1)};\n')
        if add:
            i = src.index('public static final class styleable {') + len('public static final class styleable {\n')
            src = src[:i] + ''.join(add) + src[i:]; open(p, 'w').write(src); n_alias += len(add)
print(f'aapt_gen: {len(styleable_drops)} styleable attrs dropped, {n_alias} R fields aliased')
# Library R classes: instead of `aapt --extra-packages` (one full copy of R per package: 126 x 2.6 MB of source here),
# each library R.<type> just extends the app's R.<type>; the JVM resolves getstatic androidx/core/R$attr.x through the
# superclass, and javac/kotlinc accept Sub.FIELD. The app's R.<type> classes must therefore not be final.
app_r = os.path.join(rdir, *app_pkg.split('.'), 'R.java')
src = open(app_r).read()
src = re.sub(r'public static final class (\w+) \{', r'public static class \1 {', src)
open(app_r, 'w').write(src)
types = re.findall(r'public static class (\w+) \{', src)
for p in pkgs:
    d = os.path.join(rdir, *p.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as o:
        o.write(f'package {p};\n\npublic final class R {{\n' + ''.join(f'    public static final class {t} extends {app_pkg}.R.{t} {{}}\n' for t in types) + '}\n')
print(f'aapt_gen: R for {app_pkg} + {len(pkgs)} library R classes extending it')
print(f'aapt_gen: {len(names)} res dirs -> {out}/resources.ap_')
