#!/usr/bin/env python3
"""Rewrites support-library names to their androidx names in class files (what Jetifier does),
for ARouter and SmartRefreshLayout, which are built against the support library:
jetify.py DIR_OR_JAR..."""
import io, os, struct, sys, zipfile

MAP = [("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
       ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
       ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
       ("android/support/annotation/", "androidx/annotation/"),
       ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
       ("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
       ("android/support/v4/view/", "androidx/core/view/"),
       ("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
       ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
       ("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"),
       ("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout")]
MAP += [(a.replace("/", "."), b.replace("/", ".")) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    out, pos = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for a, b in MAP:
                s = s.replace(a.encode(), b.encode())
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
            i += 2 if tag in (5, 6) else 1
            continue
        i += 1
    return bytes(out + data[pos:])


for target in sys.argv[1:]:
    if target.endswith(".jar"):
        src = zipfile.ZipFile(target).infolist()
        with zipfile.ZipFile(target) as z:
            entries = [(e, z.read(e)) for e in src]
        with zipfile.ZipFile(target, "w", zipfile.ZIP_DEFLATED) as z:
            for e, d in entries:
                z.writestr(e, jetify(d) if e.filename.endswith(".class") else d)
    else:
        for root, _, files in os.walk(target):
            for f in files:
                if f.endswith(".class"):
                    p = os.path.join(root, f)
                    with open(p, "rb") as fh:
                        d = fh.read()
                    if b"android/support" in d or b"android.support" in d:
                        with open(p, "wb") as fh:
                            fh.write(jetify(d))
