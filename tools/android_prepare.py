#!/usr/bin/env python3
"""Android build steps of one app module, run by Maven before compile.

python3 tools/android_prepare.py <module dir> <app package> <R packages, ':'-separated>

1. Unpacks each AAR that maven-dependency-plugin copied to target/aars, with the three textual fixes that
   Debian's aapt 1 needs, and unzips its classes into target/classes.
2. Runs the data-binding step (tools/databinding.py) over the module's and common's res.
3. Runs aapt: target/resources.ap_ and every R class into target/generated-sources/r.
4. Builds the module's JNI code (src/main/jni/*.c) into target/native.
5. Makes target/assets: src/main/assets, plus one SQLite file per folder src/main/db/<file name>/, from the
   *.sql files in it, run in name order.
6. Writes Robolectric's test_config.properties.
"""
import glob, os, re, shutil, sqlite3, subprocess, sys, zipfile

module, app_package, r_packages = sys.argv[1], sys.argv[2], sys.argv[3]
tools = os.path.dirname(os.path.abspath(__file__))
target = os.path.join(module, "target")
classes = os.path.join(target, "classes")
common_res = os.path.join(tools, "..", "common", "src", "main", "res")
assets = os.path.join(target, "assets")


def fix_aar_res(res):
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr [^>]*name="android:[^"]*"[^>]*>',
                      lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), text)
        open(path, "w", encoding="utf-8").write(text)
    for path in glob.glob(os.path.join(res, "layout*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/'))


def unpack_aars():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
        out = os.path.join(target, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            fix_aar_res(os.path.join(out, "res"))
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in filter(os.path.isfile, jars):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    return res_dirs, packages


def data_binding():
    out_res = os.path.join(target, "db-res")
    shutil.rmtree(out_res, ignore_errors=True)
    own_res = [(os.path.join(module, "src", "main", "res"), app_package),
               (common_res, "com.brarefen.common")]
    own_res = [(d, p) for d, p in own_res if os.path.isdir(d)]
    sources = [os.path.join(module, "src", "main", "java"), os.path.join(tools, "..", "common", "src", "main", "java"),
               os.path.join(tools, "..", "stubs", "src", "main", "java")]
    cmd = [sys.executable, os.path.join(tools, "databinding.py"), "--app", app_package,
           "--out-res", out_res, "--out-java", os.path.join(target, "generated-sources", "databinding")]
    for d, p in own_res:
        cmd += ["--res", f"{d}={p}"]
    for s in sources:
        cmd += ["--src", s]
    subprocess.run(cmd, check=True)
    return [os.path.join(out_res, str(i)) for i in range(len(own_res))]


def aapt(res_dirs, packages):
    r_out = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", os.path.join(module, "src", "main", "AndroidManifest.xml")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["--extra-packages", ":".join(packages), "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-J", r_out, "-F", os.path.join(target, "resources.ap_")]
    if os.listdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd, check=True)


def make_assets():
    shutil.rmtree(assets, ignore_errors=True)
    source = os.path.join(module, "src", "main", "assets")
    if os.path.isdir(source):
        shutil.copytree(source, assets)
    else:
        os.makedirs(assets)
    for folder in sorted(glob.glob(os.path.join(module, "src", "main", "db", "*"))):
        db = sqlite3.connect(os.path.join(assets, os.path.basename(folder)))
        for script in sorted(glob.glob(os.path.join(folder, "*.sql"))):
            db.executescript(open(script, encoding="utf-8").read())
        db.commit()
        db.close()


def native():
    sources = glob.glob(os.path.join(module, "src", "main", "jni", "*.c"))
    if not sources:
        return
    out = os.path.join(target, "native")
    os.makedirs(out, exist_ok=True)
    java_home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which("javac"))))
    include = os.path.join(java_home, "include")
    subprocess.run(["gcc", "-shared", "-fPIC", "-O2", "-I", include, "-I", os.path.join(include, "linux"),
                    "-o", os.path.join(out, "libmpm.so")] + sources + ["-lm"], check=True)


def test_config():
    out = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(out, exist_ok=True)
    main = os.path.join(module, "src", "main")
    with open(os.path.join(out, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n"
                f"android_merged_manifest={os.path.join(main, 'AndroidManifest.xml')}\n"
                f"android_merged_assets={assets}\n"
                "android_custom_package=com.xcdjl.wyyytyq\n")


os.makedirs(classes, exist_ok=True)
aar_res, aar_packages = unpack_aars()
make_assets()
aapt(data_binding() + aar_res, r_packages.split(":") + aar_packages)
native()
test_config()
