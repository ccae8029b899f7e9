#!/usr/bin/env python3
"""The resource step: links src/main/res with the res of every library AAR through Debian's aapt.

Writes under <out>:
  gen/                 R.java for com.obvaza.app, for the project's other packages whose R the code
                       imports, and for each library package (from its R.txt, with the merged values)
  resources.ap_        the linked resources and manifest, which Robolectric loads
  test-config/com/android/tools/test_config.properties   tells Robolectric where they are

aapt (v1, API 29) needs some rewrites of copies of the library res (BUILD-NOTES.md): <id> tags,
formats on android: attrs, material's macros, forward @id references, a fraction dimen, resources of
API 30 and later, and core's android:lStar attribute. It knows no res/navigation either: the
graphs are linked as the transition type, which no library uses, pinned to navigation's type id in
public.xml, and R gets a navigation class with the same fields.
"""
import os
import re
import shutil
import subprocess
import sys

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.obvaza.app"
# The project's packages that import an R of their own; each gets a copy of the app's R.
OWN_PACKAGES = ["com.bravirex.metamap_sdk", "com.fenvelia.mobilock.nuovo.sdk"]
# Attributes newer than API 29 that aapt v1 rejects in a manifest.
NEW_MANIFEST_ATTRS = re.compile(
    r'\s+android:(dataExtractionRules|enableOnBackInvokedCallback|localeConfig|foregroundServiceType)="[^"]*"')


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def too_new(directory):
    """Resource directories for API 30 and later, which this aapt can't read."""
    m = re.search(r"-v(\d+)", directory)
    return m is not None and int(m.group(1)) >= 30


def copy_library_res(src, dst, macros):
    for directory in sorted(os.listdir(src)):
        if too_new(directory):
            continue
        for name in sorted(os.listdir(os.path.join(src, directory))):
            path = os.path.join(src, directory, name)
            target = os.path.join(dst, directory, name)
            if not name.endswith(".xml"):
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copyfile(path, target)
                continue
            text = read(path)
            if directory.startswith("values"):
                text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
                text = re.sub(r'(<attr )format="[^"]*" (name="android:[^"]*")', r"\1\2", text)
                text = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", text)
                text = re.sub(r"<macro name=\"[^\"]*\">[^<]*</macro>\s*", "", text)
                text = re.sub(r"<dimen name=(\"[^\"]*\")>(\d+%)</dimen>",
                              r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
                text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            elif directory.startswith("layout"):
                text = re.sub(r'"@id/', '"@+id/', text)
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            write(target, text)


def collect_macros(libraries):
    macros = {}
    for res in libraries:
        for directory in os.listdir(res):
            if not directory.startswith("values") or too_new(directory):
                continue
            for name in os.listdir(os.path.join(res, directory)):
                if name.endswith(".xml"):
                    for key, value in re.findall(r"<macro name=\"([^\"]*)\">([^<]*)</macro>",
                                                 read(os.path.join(res, directory, name))):
                        macros[key] = value
    return macros


def copy_app_res(src, dst):
    """The app's res, with its navigation graphs under the transition type."""
    for directory in sorted(os.listdir(src)):
        for name in sorted(os.listdir(os.path.join(src, directory))):
            path = os.path.join(src, directory, name)
            target_dir = "transition" if directory == "navigation" else directory
            target = os.path.join(dst, target_dir, name)
            if name.endswith(".xml"):
                text = read(path).replace("@navigation/", "@transition/")
                text = text.replace('type="navigation"', 'type="transition"')
                write(target, text)
            else:
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copyfile(path, target)


def symbols(path):
    """(type, name) -> (java type, value) from an R.txt."""
    table = {}
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if len(parts) == 4:
            table[(parts[1], parts[2])] = (parts[0], parts[3])
    return table


def r_class(package, entries, final=True):
    modifier = "public static final" if final else "public static"
    types = {}
    for (rtype, name), (jtype, value) in entries:
        types.setdefault(rtype, []).append((jtype, name, value))
    out = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(types):
        out.append(f"    public static final class {rtype} {{")
        for jtype, name, value in types[rtype]:
            out.append(f"        {modifier} {jtype} {name} = {value};")
        out.append("    }")
    out.append("}")
    return "\n".join(out) + "\n"


def main():
    aar_dir, app_res, manifest, assets, out = sys.argv[1:6]
    work = os.path.join(out, "work")
    shutil.rmtree(out, ignore_errors=True)

    libraries = []
    packages = []
    for aar in sorted(os.listdir(aar_dir)):
        root = os.path.join(aar_dir, aar)
        package = re.search(r'package="([^"]+)"', read(os.path.join(root, "AndroidManifest.xml"))).group(1)
        if os.path.isdir(os.path.join(root, "res")):
            libraries.append(os.path.join(root, "res"))
        if os.path.isfile(os.path.join(root, "R.txt")):
            packages.append((package, os.path.join(root, "R.txt")))
    macros = collect_macros(libraries)

    res_dirs = [os.path.join(work, "app")]
    copy_app_res(app_res, res_dirs[0])
    for i, res in enumerate(libraries):
        copy = os.path.join(work, "lib%02d" % i)
        copy_library_res(res, copy, macros)
        res_dirs.append(copy)

    linked_manifest = os.path.join(out, "AndroidManifest.xml")
    write(linked_manifest, NEW_MANIFEST_ATTRS.sub("", read(manifest)))

    gen = os.path.join(out, "gen")
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", linked_manifest, "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", out,
               "-F", os.path.join(out, "resources.ap_")]
    for res in res_dirs:
        command += ["-S", res]
    if os.path.isdir(assets):
        command += ["-A", assets]
    subprocess.run(command, check=True)

    # The app's R, with the navigation class that its graphs stand for.
    app_r_path = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    # Fields that are not constants: javac would otherwise copy each value into the classes that
    # use it, which a later build with new ids would not recompile.
    app_r = read(app_r_path).replace("public static final int", "public static int")
    transition = re.search(r"    public static final class transition \{.*?\n    \}\n", app_r, re.S)
    if transition:
        app_r = app_r.replace(transition.group(0),
                              transition.group(0) + transition.group(0).replace("class transition", "class navigation"))
    write(app_r_path, app_r)
    for package in OWN_PACKAGES:
        write(os.path.join(gen, *package.split("."), "R.java"),
              app_r.replace(f"package {APP_PACKAGE};", f"package {package};", 1))

    merged = symbols(os.path.join(out, "R.txt"))
    for package, r_txt in packages:
        entries = [(key, merged[key]) for key in symbols(r_txt) if key in merged]
        if entries:
            write(os.path.join(gen, *package.split("."), "R.java"), r_class(package, entries, final=False))

    write(os.path.join(out, "test-config", "com", "android", "tools", "test_config.properties"),
          "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
          % (os.path.abspath(os.path.join(out, "resources.ap_")), os.path.abspath(linked_manifest), APP_PACKAGE))


if __name__ == "__main__":
    main()
