#!/usr/bin/env python3
"""Unpacks the AARs that copy-dependencies left in <target>/aars.

Classes (classes.jar and libs/*.jar, META-INF/*.kotlin_module kept) go to <target>/classes, so
that they make this module's jar; res/, R.txt and AndroidManifest.xml go to <target>/aar/<name>/
for the resource step.
"""
import io, os, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)


def unpack_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            name = entry.filename
            if entry.is_dir() or name == "META-INF/MANIFEST.MF" or name.startswith("META-INF/versions/"):
                continue
            if name.startswith("META-INF/") and name.endswith((".SF", ".RSA", ".DSA")):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as out:
                out.write(jar.read(entry))


aars = os.path.join(target, "aars")
for file in sorted(os.listdir(aars)):
    if not file.endswith(".aar"):
        continue
    keep = os.path.join(target, "aar", file[: -len(".aar")])
    with zipfile.ZipFile(os.path.join(aars, file)) as aar:
        for entry in aar.infolist():
            name = entry.filename
            if entry.is_dir():
                continue
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                unpack_jar(aar.read(entry))
            elif name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml"):
                path = os.path.join(keep, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as out:
                    out.write(aar.read(entry))
