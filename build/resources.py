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
# the app's packages (and the unserved top.wangchenyan.common) whose files read a bare or qualified R of their own
APP_R_PACKAGES = ['app.adapter4', 'app.click', 'app.common', 'app.tasks', 'app.ui.adapter2', 'app.ui.item',
                  'app.ui2', 'base', 'com.bl.lib.viewpager2', 'com.fenlator.common',
                  'com.fenlator.common.guide', 'com.fenlator.customer.service.v3', 'com.fenlator.dark',
                  'com.fenlator.lite', 'com.fenlator.main', 'com.fenlator.main.goods',
                  'com.fenlator.main.more', 'com.fenlator.main.playing', 'com.fenlator.mvc',
                  'com.fenlator.mvc.account.login.phone', 'com.fenlator.mvc.account.login.reset',
                  'com.fenlator.mvc.category', 'com.fenlator.mvc.comic.player',
                  'com.fenlator.mvc.drama.detail', 'com.fenlator.mvc.drama.detail.fragment',
                  'com.fenlator.mvc.feed.v3', 'com.fenlator.mvc.home.v3', 'com.fenlator.mvc.mine.local',
                  'com.fenlator.mvc.mine.message', 'com.fenlator.mvc.mine.subscribe',
                  'com.fenlator.mvc.novel.player', 'com.fenlator.offline', 'com.fenlator.service',
                  'com.fenlator.ui.popup', 'goods', 'top.wangchenyan.common', 'ui.loadstate', 'ui.swipe']
# packages whose files read a BuildConfig of their own
BUILD_CONFIG_PACKAGES = ['com.fenlator.mvc.category']


# AARs built against the support library (SmartRefreshLayout, RoundedImageView, uCrop) read its classes under
# their AndroidX names, as Gradle's Jetifier rewrites them: support class -> AndroidX class
SUPPORT_TO_ANDROIDX = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrolling': 'androidx/core/view/NestedScrolling',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/app/': 'androidx/appcompat/app/',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/v7/widget/Toolbar': 'androidx/appcompat/widget/Toolbar',
}
SUPPORT_NAME = re.compile(rb'android/support/(?:annotation|design|v4/app|v4/content|v4/view|v4/widget|v7)/[\w/$]+')


def jetify(path):
    """Rewrites the support-library class names in one class file's constant pool to their AndroidX names."""
    data = open(path, 'rb').read()
    if b'android/support/' not in data:
        return

    def rename(m):
        name = m.group(0).decode()
        for old, new in SUPPORT_TO_ANDROIDX.items():
            if name.startswith(old):
                return (new + name[len(old):]).encode()
        return m.group(0)

    out, i = bytearray(data[:10]), 10
    count = int.from_bytes(data[8:10], 'big')
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = SUPPORT_NAME.sub(rename, data[i + 3:i + 3 + length])
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 16: 2, 19: 2, 20: 2, 15: 3}.get(tag, 4)
            out += data[i:i + 1 + size]
            i += 1 + size
            index += 1 if tag in (5, 6) else 0
        index += 1
    out += data[i:]
    open(path, 'wb').write(bytes(out))


def unpack_aars():
    """Each AAR's files under target/aars/<name>; their classes into target/classes (again after a clean)."""
    classes = os.path.join(target, 'classes')
    marker = os.path.join(classes, '.aar-classes')
    fresh = not os.path.exists(marker)
    for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
        aar = os.path.join(target, 'aar-files', name)
        out = os.path.join(aars, name[:-len('.aar')])
        if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
            if not fresh:
                continue
        else:
            with zipfile.ZipFile(aar) as z:
                members = [m for m in z.namelist() if m == 'AndroidManifest.xml' or m.startswith('res/')
                           or m == 'classes.jar' or (m.startswith('libs/') and m.endswith('.jar'))]
                z.extractall(out, members)
        libs = os.path.join(out, 'libs')
        jars = [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
        for jar in [os.path.join(out, 'classes.jar')] + jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as j:
                    members = [m for m in j.namelist() if not m.startswith('META-INF/versions/')
                               and not m.endswith('module-info.class')]
                    j.extractall(classes, members)
                    for m in members:
                        if m.endswith('.class'):
                            jetify(os.path.join(classes, m))
    open(marker, 'w').close()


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
    packages += [p for p in APP_R_PACKAGES if p not in packages]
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
    for p in BUILD_CONFIG_PACKAGES:
        d = os.path.join(gen, *p.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'BuildConfig.java'), 'w') as f:
            f.write('package %s;\n\npublic final class BuildConfig {\n    public static final boolean DEBUG = false;\n'
                    '    public static final String APPLICATION_ID = "com.fenlator";\n}\n' % p)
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
