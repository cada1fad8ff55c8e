#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by exec-maven-plugin).

main FRAMEWORK_RES: unpack the runtime AARs (target/aars-main.txt) and put their jars into
target/classes, compile their resources and the app's with aapt2, link them into
target/android/resources.ap_ and write the R classes: a full R for each package that the app's
code imports, and for each AAR package the entries that AAR's own R.txt names.
test: unpack the test AARs (target/aars-test.txt) into target/test-classes.
"""
import os
import re
import subprocess
import sys
import zipfile

TARGET = "target"
APP_PACKAGES = ["com.kfc.bahrain", "com.solmeno", "com.pelrolia.sdk", "com.app.ridertrackinglibrary", "butterknife"]


def aars(listing):
    with open(os.path.join(TARGET, listing)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p.endswith(".aar")]


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(TARGET, "aar", name)
    stamp = os.path.join(out, ".unpacked")
    if not os.path.exists(stamp):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        open(stamp, "w").close()
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not re.search(r"META-INF/.*\.(SF|RSA|DSA)$", entry) and not entry.endswith("module-info.class"):
                        z.extract(entry, classes)
    return out


def symbols(path):
    """(type, name) -> the rest of the R.txt line (java type and value)."""
    table = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def write_r(package, entries, final):
    lines = ["package %s;" % package, "", "public final class R {"]
    by_type = {}
    for key in entries:
        if key in final:
            by_type.setdefault(key[0], []).append(key[1])
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name in sorted(set(by_type[rtype])):
            jtype, value = final[(rtype, name)]
            lines.append("    public static final %s %s = %s;" % (jtype, name, value.replace("{", "{ ").replace("}", " }") if jtype == "int[]" else value))
        lines.append("  }")
    lines.append("}")
    out = os.path.join(TARGET, "generated-sources", "r", *package.split("."))
    os.makedirs(out, exist_ok=True)
    with open(os.path.join(out, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main_build(framework):
    android = os.path.join(TARGET, "android")
    os.makedirs(os.path.join(android, "lib"), exist_ok=True)
    classes = os.path.join(TARGET, "classes")
    libraries, unpacked = [], []
    for aar in aars("aars-main.txt"):
        out = unpack(aar, classes)
        unpacked.append(out)
        res = os.path.join(out, "res")
        flat = os.path.join(android, "lib", os.path.basename(out) + ".zip")
        if os.path.isdir(res) and os.listdir(res):
            if not os.path.exists(flat):
                subprocess.run(["aapt2", "compile", "--dir", res, "-o", flat], check=True)
            libraries.append((out, flat))
    app = os.path.join(android, "app.zip")
    subprocess.run(["aapt2", "compile", "--dir", "src/main/res", "-o", app], check=True)
    rdir = os.path.join(TARGET, "generated-sources", "r")
    subprocess.run(["rm", "-rf", rdir], check=True)
    os.makedirs(rdir)
    link = ["aapt2", "link", "--auto-add-overlay", "-I", framework, "--manifest", "src/main/AndroidManifest.xml",
            "--java", rdir, "--extra-packages", ":".join(APP_PACKAGES[1:]),
            "--output-text-symbols", os.path.join(android, "R.txt"), "-o", os.path.join(android, "resources.ap_")]
    for _, flat in libraries:
        link += ["-R", flat]
    link += ["-R", app]
    if os.path.isdir("src/main/assets"):
        link += ["-A", "src/main/assets"]
    subprocess.run(link, check=True)
    final = symbols(os.path.join(android, "R.txt"))
    packages = {}
    for out in unpacked:
        rtxt = os.path.join(out, "R.txt")
        manifest = os.path.join(out, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.exists(manifest)):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package not in APP_PACKAGES:
            packages.setdefault(package, set()).update(symbols(rtxt))
    for package, entries in packages.items():
        write_r(package, entries, final)


def test_build():
    for aar in aars("aars-test.txt"):
        unpack(aar, os.path.join(TARGET, "test-classes"))


if __name__ == "__main__":
    if sys.argv[1] == "main":
        main_build(sys.argv[2])
    else:
        test_build()
