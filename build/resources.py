#!/usr/bin/env python3
"""Resource step of the build: unpacks each AAR (its classes go into target/classes, on the class path of
compile and tests), filters each AAR's res/ for Debian's aapt (build/aapt-res-filter.py),
compiles src/main/AndroidManifest.xml + src/main/res + the AARs' resources against Debian's framework-res.apk
into R classes (com.fenlator.R and each library's R) and the resource package that Robolectric loads.
usage: resources.py TARGET_DIR"""
import os, re, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
here = os.path.dirname(os.path.abspath(__file__))
root = os.path.dirname(here)
target = os.path.abspath(sys.argv[1])
aars = os.path.join(target, 'aars')
filtered = os.path.join(target, 'aapt', 'res')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(root, 'src', 'main', 'res')


def classes_present(out):
    """The compilers may clear target/classes between builds; then the AAR classes are extracted again."""
    jar = os.path.join(out, 'classes.jar')
    if not os.path.isfile(jar):
        return True
    with zipfile.ZipFile(jar) as j:
        first = next((m for m in j.namelist() if m.endswith('.class') and not m.startswith('META-INF/')), None)
    return first is None or os.path.isfile(os.path.join(target, 'classes', first))


def unpack_aars():
    for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
        aar = os.path.join(target, 'aar-files', name)
        out = os.path.join(aars, name[:-len('.aar')])
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(aar) and classes_present(out):
            continue
        with zipfile.ZipFile(aar) as z:
            members = [m for m in z.namelist() if m == 'AndroidManifest.xml' or m.startswith('res/')
                       or m == 'classes.jar' or (m.startswith('libs/') and m.endswith('.jar'))]
            z.extractall(out, members)
        libs = os.path.join(out, 'libs')
        jars = [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
        for jar in [os.path.join(out, 'classes.jar')] + jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as j:
                    j.extractall(os.path.join(target, 'classes'),
                                 [m for m in j.namelist() if not m.startswith('META-INF/versions/')
                                  and not m.endswith('module-info.class')])


def aar_dirs():
    """AAR folders with resources, in the order of aapt-res-order.txt (the first overlays win)."""
    order = open(os.path.join(here, 'aapt-res-order.txt')).read().split()
    found = {d: os.path.join(aars, d) for d in os.listdir(aars)
             if os.path.isdir(os.path.join(aars, d, 'res')) and os.listdir(os.path.join(aars, d, 'res'))}
    ranked = []
    for name in order:
        ranked += sorted(d for d in found if d == name or d.startswith(name + '-'))
    return [found[d] for d in ranked] + [found[d] for d in sorted(found) if found[d] not in [found[r] for r in ranked]]


def package_of(aar):
    m = re.search(r'package="([^"]+)"', open(os.path.join(aar, 'AndroidManifest.xml'), encoding='utf-8').read())
    return m.group(1)


def main():
    unpack_aars()
    os.makedirs(filtered, exist_ok=True)
    res_args, packages = [], []
    for aar in aar_dirs():
        name = os.path.basename(aar)
        dst = os.path.join(filtered, name)
        src = os.path.join(aar, 'res')
        if not os.path.isdir(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
            subprocess.run([sys.executable, os.path.join(here, 'aapt-res-filter.py'), src, dst],
                           check=True, stdout=subprocess.DEVNULL)
        res_args += ['-S', dst]
        packages.append(package_of(aar))
    # libraries without resources still read their own R (an empty class is enough to link)
    for d in sorted(os.listdir(aars)):
        if os.path.isfile(os.path.join(aars, d, 'AndroidManifest.xml')):
            p = package_of(os.path.join(aars, d))
            if p not in packages:
                packages.append(p)
    app_args = ['-S', app_res] if os.path.isdir(app_res) else []
    os.makedirs(gen, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen, '-F', apk,
           '--extra-packages', ':'.join(p for p in packages if p != 'com.fenlator')] + app_args + res_args
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    subprocess.run(cmd, check=True)
    # core's ColorStateListInflaterCompat reads the lStar index that the filter took out of the styleable
    for d, _, fs in os.walk(gen):
        for f in fs:
            if f == 'R.java':
                p = os.path.join(d, f)
                s = open(p, encoding='utf-8').read()
                if 'ColorStateListItem_lStar' in s and 'ColorStateListItem_android_lStar' not in s:
                    s = re.sub(r'(\n(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*\w+;)',
                               r'\1\n\2public static \3int ColorStateListItem_android_lStar = ColorStateListItem_lStar;', s)
                    open(p, 'w', encoding='utf-8').write(s)
    # what Robolectric loads: the resource package, the manifest and the assets
    conf = os.path.join(target, 'classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.fenlator\n'
                % (apk, manifest))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    main()
