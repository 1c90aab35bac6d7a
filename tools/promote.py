#!/usr/bin/env python3
"""Brings the first commit's files that now compile from the root src/main/java (the pool) into their module.

Usage: tools/promote.py [--dry] [--tracked] somnambulist|zgjsb
Compiles the module (somnambulist with downloadlibrary), its stand-in folders and the app's pool files together
with javac, drops the pool files with errors (and those that name them) until the rest compiles, then git-mvs
the rest into the module. --dry moves nothing; --tracked moves only files git tracks. All errors of the first pass go to /tmp/promote-APP-errors.txt.
"""
import fcntl, os, re, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
POOL = os.path.join(ROOT, "src/main/java")
APPS = {
    "somnambulist": (["somnambulist", "downloadlibrary"], ["android-libs", "androidx-libs"]),
    "zgjsb": (["zgjsb"], ["android-libs", "support-libs"]),
}
ERR = re.compile(r"^(/\S+?\.java):\d+: error:")


def java_files(d):
    out = []
    for base, _, names in os.walk(d):
        out += [os.path.join(base, n) for n in names if n.endswith(".java")]
    return out


def module_of(path):
    rel = os.path.relpath(path, POOL)
    return rel.split(os.sep)[2]  # com/cyrano/<module>/...


def name_pkg(path):
    rel = os.path.relpath(path, POOL)[:-5].split(os.sep)
    return rel[-1], ".".join(rel[:-1])


def dependents(dropped, pool):
    """Pool files that import a dropped class, or name it from the same package."""
    text = {f: open(f, encoding="utf-8", errors="replace").read() for f in pool}
    todo, gone = list(dropped), set(dropped)
    while todo:
        f = todo.pop()
        name, pkg = name_pkg(f)
        word = re.compile(r"\b" + re.escape(name) + r"\b")
        imp = re.compile(r"import\s+(static\s+)?" + re.escape(pkg + "." + name) + r"\b")
        for g in pool:
            if g in gone:
                continue
            if imp.search(text[g]) or (name_pkg(g)[1] == pkg and word.search(text[g])):
                gone.add(g)
                todo.append(g)
    return gone


def main():
    args = sys.argv[1:]
    dry = "--dry" in args
    app = [a for a in args if not a.startswith("--")][0]
    modules, stubs = APPS[app]
    lock = open("/tmp/cyrano-build.lock", "w")
    fcntl.flock(lock, fcntl.LOCK_EX)
    subprocess.run(["mvn", "-B", "-o", "-q", "-pl", app, "-am", "compile", "-Dmaven.main.skip=true"], cwd=ROOT, check=True)
    cp = [os.path.join(ROOT, m, "target/classes") for m in modules]  # first, as in the module's own build
    for m in modules:
        cp += open(os.path.join(ROOT, m, "target/cp.txt")).read().strip().split(":")
    cp = [c for c in cp if c and "/cyrano/" not in c.split("/.m2/")[-1]]
    fixed = []
    for m in modules:
        fixed += java_files(os.path.join(ROOT, m, "src/main/java"))
    for s in stubs:
        fixed += java_files(os.path.join(ROOT, "stubs", s, "src/main/java"))
    fixed += java_files(os.path.join(ROOT, app, "target/generated-sources/r"))
    pool = [f for f in java_files(POOL) if module_of(f) in modules]
    first = True
    while True:
        out = tempfile.mkdtemp(prefix="promote-")
        with open(out + "/files.txt", "w") as fl:
            fl.write("\n".join(fixed + pool))
        r = subprocess.run(["javac", "-d", out, "-cp", ":".join(cp), "-sourcepath", "", "-implicit:none",
                            "-encoding", "UTF-8", "--release", "17", "-proc:none", "-nowarn", "-Xmaxerrs", "100000",
                            "-XDshould-stop.ifError=FLOW", "@" + out + "/files.txt"],
                           capture_output=True, text=True)
        subprocess.run(["rm", "-rf", out])
        if first:
            open("/tmp/promote-%s-errors.txt" % app, "w").write(r.stdout + r.stderr)
            first = False
        bad = {m.group(1) for m in map(ERR.match, (r.stdout + r.stderr).splitlines()) if m}
        if r.returncode != 0 and not bad:
            sys.exit("javac failed:\n" + r.stderr[-3000:])
        badfixed = [f for f in bad if f not in pool]
        if badfixed:
            sys.exit("errors outside the pool (module or stubs):\n  " + "\n  ".join(sorted(badfixed)))
        if not bad:
            break
        gone = dependents(bad, pool)
        pool = [f for f in pool if f not in gone]
        print("pass: %d dropped, %d left" % (len(gone), len(pool)))
    print("%d pool files compile with %s" % (len(pool), app))
    if dry:
        print("\n".join(os.path.relpath(f, POOL) for f in sorted(pool)))
    if dry:
        return
    tracked = set(subprocess.run(["git", "ls-files", "src/main/java"], cwd=ROOT, capture_output=True,
                                 text=True).stdout.split())
    for f in pool:
        if "--tracked" in args and os.path.relpath(f, ROOT) not in tracked:
            continue
        rel = os.path.relpath(f, POOL)
        dest = os.path.join(ROOT, module_of(f), "src/main/java", rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        if os.path.relpath(f, ROOT) in tracked:
            subprocess.run(["git", "mv", f, dest], cwd=ROOT, check=True)
        else:
            os.rename(f, dest)


if __name__ == "__main__":
    main()
