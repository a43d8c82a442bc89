#!/usr/bin/env python3
"""Data-binding compiler step: turns `<layout>` files into plain layouts for aapt and writes the
binding classes and mappers in the form that Android's data-binding compiler gives them, the form
of the Binding and Impl classes that the sources hold.

python3 ../tools/databinding.py --res <resdir>=<defaultpkg> [--res ...] --src <javadir> [--src ...]
    --app <apppkg> --out-res <dir> --out-java <dir>

Classes that a --src dir already holds are never written; the generated partner of a Binding or
Impl class in the sources follows that class's constructor.
"""
import argparse
import json
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
R = 'com.xcdjl.wyyytyq.R'
COMMON = 'com.brarefen.common'
VIEW_PACKAGES = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                 'SurfaceView': 'android.view', 'TextureView': 'android.view', 'WebView': 'android.webkit'}
NOT_VIEWS = {'requestFocus', 'tag', 'fragment'}
REF = re.compile(r'\b([a-z]\w*(?:\.[a-z]\w*)*)\.databinding\.([A-Z]\w*?)Binding(?:Impl)?\b')


def warn(message):
    print('databinding: warning: ' + message, file=sys.stderr)


def cap(s):
    return s[:1].upper() + s[1:]


def camel(name):
    parts = [p for p in name.split('_') if p]
    return (parts[0][:1].lower() + parts[0][1:] + ''.join(cap(p) for p in parts[1:])) if parts else name


def pascal(name):
    return ''.join(cap(p) for p in name.split('_') if p)


def expression(value):
    """The expression of an `@{...}` value (without any `default=`), or None."""
    m = re.fullmatch(r'\s*@=?\{(.*?)(?:,\s*default\s*=\s*(.*?))?\}\s*', value, re.S)
    return m and m.group(1).strip()


def resource_name(value):
    return (value or '').split('/')[-1] or None


class Layout:
    """One `<layout>` file: its variables and its numbered binding targets."""

    def __init__(self, path, binding_names):
        top = ET.parse(path).getroot()
        self.name = os.path.splitext(os.path.basename(path))[0]
        self.root = next(e for e in top if e.tag != 'data')
        imports, self.vars = {}, []
        for data in top.findall('data'):
            for e in data.iter('import'):
                imports[e.get('alias') or e.get('type').split('.')[-1]] = e.get('type')
            for e in data.iter('variable'):
                self.vars.append((e.get('name'), resolve(e.get('type'), imports)))
        self.targets, tagged, later = [], 1, []
        is_binder = lambda e: (e.tag == 'include' and resource_name(e.get('layout')) in binding_names
                               and (e.get(ANDROID + 'id') or any(expression(v) for v in e.attrib.values())))

        def walk(e, is_root):
            nonlocal tagged
            exprs = [(k.split('}')[-1], expression(v)) for k, v in e.attrib.items() if expression(v)]
            t = {'el': e, 'id': resource_name(e.get(ANDROID + 'id')), 'exprs': exprs,
                 'include': resource_name(e.get('layout')) if is_binder(e) else None, 'tagged': False}
            if e.tag == 'include' and exprs and not t['include']:
                warn('%s: include of a plain layout cannot take %s' % (self.name, exprs))
            if is_root or (e.tag != 'include' and e.tag not in NOT_VIEWS
                           and (exprs or any(is_binder(c) for c in e))):
                t['tagged'], t['slot'] = not is_root, 0 if is_root else tagged
                tagged += 0 if is_root else 1
                self.targets.append(t)
            elif t['include'] or (t['id'] and e.tag not in NOT_VIEWS):
                later.append(t)
            for c in e:
                walk(c, False)

        walk(self.root, True)
        for i, t in enumerate(later):
            t['slot'] = tagged + i
        self.targets += later
        for t in self.targets:
            e = t['el']
            t['field'] = camel(t['id']) if t['id'] else 'mboundView%d' % t['slot']
            t['type'] = (e.get('class') if e.tag == 'view' else 'android.view.View' if e.tag == 'include'
                         else e.tag if '.' in e.tag else VIEW_PACKAGES.get(e.tag, 'android.widget') + '.' + e.tag)
        self.count = tagged + len(later)

    def write_plain(self, path):
        """Writes the layout as aapt reads it: tags instead of expressions, no `<data>`."""
        for e in self.root.iter():
            for k, v in list(e.attrib.items()):
                m = re.fullmatch(r'\s*@=?\{.*?,\s*default\s*=\s*(.*?)\}\s*', v, re.S)
                if m:
                    e.set(k, m.group(1))
                elif expression(v):
                    del e.attrib[k]
        for t in self.targets:
            if t['slot'] == 0 or t['tagged']:
                t['el'].set(ANDROID + 'tag', 'layout/%s_0' % self.name if t['slot'] == 0 else 'binding_%d' % t['slot'])
        ET.ElementTree(self.root).write(path, encoding='utf-8', xml_declaration=True)


def resolve(type_name, imports):
    """Qualifies a type whose first name is imported (`View.OnClickListener` -> `android.view.View.OnClickListener`)."""
    first = re.match(r'\w+', type_name).group()
    return imports[first] + type_name[len(first):] if first in imports else type_name


def java_imports(text):
    return {i.split('.')[-1]: i for i in re.findall(r'^import\s+([\w.]+)\s*;', text, re.M)}


class Importer:
    """Gives a type its simple name, importing it, unless that name is taken by another type."""

    def __init__(self, package, own, bindable):
        self.package, self.names, self.imports = package, {own: None}, set()
        for t in ('android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup',
                  'androidx.annotation.NonNull', 'androidx.annotation.Nullable', 'androidx.databinding.DataBindingUtil',
                  'androidx.databinding.ViewDataBinding', R) + (('androidx.databinding.Bindable',) if bindable else ()):
            self.short(t)

    def short(self, type_name):
        m = re.fullmatch(r'((?:[a-z]\w*\.)+)([A-Z]\w*)(.*)', type_name, re.S)
        if not m:
            return type_name
        full = m.group(1) + m.group(2)
        if self.names.setdefault(m.group(2), full) != full:
            return type_name
        if m.group(1)[:-1] not in (self.package, 'java.lang'):
            self.imports.add(full)
        return m.group(2) + m.group(3)

    def block(self):
        group = lambda i: 0 if i.startswith('android.') else 1 if i.startswith('androidx.') else 3 if i.startswith('java') else 2
        lines, last = [], None
        for i in sorted(self.imports, key=lambda i: (group(i), i)):
            lines += [''] if last is not None and group(i) != last else []
            lines.append('import %s;' % i)
            last = group(i)
        return '\n'.join(lines)


def wrap(head, items, indent='      '):
    """head + the comma-separated items + ') {', broken before 100 columns."""
    lines, line = [], head
    for i, item in enumerate(items):
        piece = item + (',' if i < len(items) - 1 else ') {')
        if len(line) + len(piece) + 1 > 100:
            lines.append(line.rstrip())
            line = indent
        line += piece + ' '
    return '\n'.join(lines + [line.rstrip()])


def binding_class(pkg, cls, layout, fields, variables):
    imp = Importer(pkg + '.databinding', cls, bool(variables))
    fields = [(n, imp.short(t)) for n, t in fields]
    variables = [(n, imp.short(t)) for n, t in variables]
    body = ['public abstract class %s extends ViewDataBinding {' % cls]
    body += ['  @NonNull\n  public final %s %s;\n' % (t, n) for n, t in fields]
    body += ['  @Bindable\n  protected %s m%s;\n' % (t, cap(n)) for n, t in variables]
    body.append(wrap('  protected %s(' % cls, ['Object _bindingComponent', 'View _root', 'int _localFieldCount']
                     + ['%s %s' % (t, n) for n, t in fields]))
    body.append('    super(_bindingComponent, _root, _localFieldCount);')
    body += ['    this.%s = %s;' % (n, n) for n, _ in fields]
    body.append('  }\n')
    for n, t in variables:
        body.append('  public abstract void set%s(@Nullable %s %s);\n' % (cap(n), t, n))
        body.append('  @Nullable\n  public %s get%s() {\n    return m%s;\n  }\n' % (t, cap(n), cap(n)))
    statics = '''  @NonNull
  public static %(c)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static %(c)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<%(c)s>inflateInternal(inflater, R.layout.%(l)s, root, attachToRoot, component);
  }

  @NonNull
  public static %(c)s inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static %(c)s inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<%(c)s>inflateInternal(inflater, R.layout.%(l)s, null, false, component);
  }

  public static %(c)s bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static %(c)s bind(@NonNull View view, @Nullable Object component) {
    return (%(c)s)bind(component, view, R.layout.%(l)s);
  }
}
'''
    body.append(statics % {'c': cls, 'l': layout})
    return 'package %s.databinding;\n\n%s\n\n/**\n * Binding for the %s layout.\n */\n%s' % (
        pkg, imp.block(), layout, '\n'.join(body))


def impl_class(pkg, cls, lay, params, variables, br, apis):
    """params: the Binding constructor's (name, cast type); variables: (name, type) the Binding declares."""
    by_field = {t['field']: t for t in lay.targets}
    names = {n for n, _ in params}
    ref = lambda t: 'this.' + (t['field'] if t['field'] in names else 'mboundView%d' % t['slot'])
    includes = [t for t in lay.targets if t['include']]
    own = [t for t in lay.targets if (t['tagged'] or t['slot'] == 0 or t['include']) and t['field'] not in names]
    bit = {n: 1 << i for i, (n, _) in enumerate(variables)}
    full = 1 << len(variables)
    out = ['package %s.databinding;\n' % pkg, 'import android.view.View;\n',
           'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
           'import androidx.databinding.ViewDataBinding;\n',
           'public class %sImpl extends %s {\n' % (cls, cls),
           '    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;',
           '    @Nullable\n    private static final android.util.SparseIntArray sViewsWithIds;', '    static {']
    if includes:
        out.append('        sIncludes = new ViewDataBinding.IncludedLayouts(%d);' % lay.count)
        parents = {}
        for t in includes:
            parent = next(p for p in lay.targets if t['el'] in list(p['el']))
            parents.setdefault(parent['slot'], []).append(t)
        for slot, ts in sorted(parents.items()):
            out.append('        sIncludes.setIncludes(%d, \n            new String[] {%s},\n            new int[] {%s},'
                       '\n            new int[] {%s});' % (slot, ', '.join('"%s"' % t['include'] for t in ts),
                                                          ', '.join(str(t['slot']) for t in ts),
                                                          ', '.join('%s.layout.%s' % (R, t['include']) for t in ts)))
    else:
        out.append('        sIncludes = null;')
    with_ids = [t for t in lay.targets if t['id'] and not t['tagged'] and not t['include'] and t['slot']]
    out.append('        sViewsWithIds = %s;' % ('new android.util.SparseIntArray()' if with_ids else 'null'))
    out += ['        sViewsWithIds.put(%s.id.%s, %d);' % (R, t['id'], t['slot']) for t in with_ids]
    out.append('    }\n    // views')
    out += ['    @NonNull\n    private final %s mboundView%d;' % (t['type'], t['slot']) for t in own]
    out.append('''
    public %(c)s(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, %(n)d, sIncludes, sViewsWithIds));
    }
    private %(c)s(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, %(l)d''' % {'c': cls + 'Impl', 'n': lay.count, 'l': len(includes)})
    for n, cast in params:
        t = by_field.get(n)
        if not t:
            warn('%s: no view for %s.%s' % (lay.name, cls, n))
        out.append('            , %s' % ('(%s) bindings[%d]' % (cast, t['slot']) if t else 'null'))
    out.append('            );')
    out += ['        %s = (%s) bindings[%d];' % (ref(t), t['type'], t['slot']) for t in own]
    out += ['        setContainedBinding(%s);' % ref(t) for t in includes]
    out += ['        %s.setTag(null);' % ref(t) for t in lay.targets if t['slot'] == 0 or t['tagged']]
    out.append('        setRootTag(root);\n        invalidateAll();\n    }\n')
    out.append('    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n'
               '                mDirtyFlags = 0x%xL;\n        }' % full)
    out += ['        %s.invalidateAll();' % ref(t) for t in includes]
    out.append('        requestRebind();\n    }\n')
    out.append('    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n'
               '            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }')
    out += ['        if (%s.hasPendingBindings()) {\n            return true;\n        }' % ref(t) for t in includes]
    out.append('        return false;\n    }\n')
    out.append('    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {')
    if variables:
        out.append('        boolean variableSet = true;')
        for i, (n, t) in enumerate(variables):
            out.append('        %sif (%d == variableId) {\n            set%s((%s) variable);\n        }'
                       % ('else ' if i else '', br.index(n), cap(n), t))
        out.append('        else {\n            variableSet = false;\n        }\n        return variableSet;\n    }\n')
    else:
        out.append('        return false;\n    }\n')
    for n, t in variables:
        out.append('''    public void set%(n)s(@Nullable %(t)s %(n)s) {
        this.m%(n)s = %(n)s;
        synchronized(this) {
            mDirtyFlags |= 0x%(b)xL;
        }
        notifyPropertyChanged(%(i)d);
        super.requestRebind();
    }
''' % {'n': cap(n), 't': t, 'b': bit[n], 'i': br.index(n)})
    if includes:
        out.append('    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner '
                   'lifecycleOwner) {\n        super.setLifecycleOwner(lifecycleOwner);')
        out += ['        %s.setLifecycleOwner(lifecycleOwner);' % ref(t) for t in includes]
        out.append('    }\n')
    out.append('    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {'
               '\n        return false;\n    }\n')
    groups = {}
    for t in lay.targets:
        for attr, e in t['exprs']:
            if t['include']:
                if attr not in dict(apis.get(t['include'], [])):
                    warn('%s: %s has no variable %s' % (lay.name, t['include'], attr))
                    continue
                setter = 'set' + cap(attr)
            else:
                setter = {'onClick': 'setOnClickListener', 'onLongClick': 'setOnLongClickListener'}.get(
                    attr, 'set' + cap(attr))
            if e in bit:
                groups.setdefault(e, []).append('%s.%s(m%s);' % (ref(t), setter, cap(e)))
            else:
                value = literal(e)
                if value is None:
                    warn('%s: expression %r is not supported' % (lay.name, e))
                else:
                    groups.setdefault(None, []).append('%s.%s(%s);' % (ref(t), setter, value))
    out.append('    @Override\n    protected void executeBindings() {\n        long dirtyFlags = 0;\n'
               '        synchronized(this) {\n            dirtyFlags = mDirtyFlags;\n            mDirtyFlags = 0;\n'
               '        }')
    out += ['        %s m%s = this.m%s;' % (t, cap(n), cap(n)) for n, t in variables if n in groups]
    for n, statements in sorted(groups.items(), key=lambda g: bit.get(g[0], full)):
        out.append('        if ((dirtyFlags & 0x%xL) != 0) {\n' % (bit.get(n, 0) | full)
                   + ''.join('            %s\n' % s for s in statements) + '        }')
    out += ['        executeBindingsOn(%s);' % ref(t) for t in includes]
    out.append('    }\n    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n')
    return '\n'.join(out)


def literal(e):
    """Java for a constant expression: a string, a number, a boolean or a string resource."""
    m = re.fullmatch(r'"((?:[^"\\]|\\.)*)"|`([^`]*)`', e, re.S)
    if m:
        return json.dumps(re.sub(r'\\(.)', r'\1', m.group(1)) if m.group(1) is not None else m.group(2))
    m = re.fullmatch(r'@string/(\w+)', e)
    if m:
        return 'getRoot().getResources().getString(%s.string.%s)' % (R, m.group(1))
    return e if re.fullmatch(r'true|false|null|-?\d+[lLfF]?|-?\d*\.\d+[fF]?', e) else None


def mapper_class(pkg, layouts, br):
    """layouts: sorted (layout name, Binding class) pairs mapped by this package."""
    const = lambda name: 'LAYOUT_' + name.replace('_', '').upper()
    cases = ''.join('''        case  %s: {
          if ("layout/%s_0".equals(tag)) {
            return new %sImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);
        }
''' % (const(n), n, c, n) for n, c in layouts)
    deps = ['androidx.databinding.library.baseAdapters'] + ([COMMON] if pkg != COMMON else [])
    return '''package %s;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
%s
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
%s
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(%d);

  static {
%s  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
%s      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(%d);
%s    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(%d);

    static {
%s    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(%d);

    static {
%s    }
  }
}
''' % (pkg,
        ''.join('import %s.databinding.%sImpl;\n' % (pkg, c) for _, c in layouts) + ('\n' if layouts else ''),
        ''.join('  private static final int %s = %d;\n\n' % (const(n), i + 1) for i, (n, _) in enumerate(layouts)),
        len(layouts), ''.join('    INTERNAL_LAYOUT_ID_LOOKUP.put(%s.layout.%s, %s);\n' % (R, n, const(n))
                              for n, _ in layouts),
        cases, len(deps), ''.join('    result.add(new %s.DataBinderMapperImpl());\n' % d for d in deps),
        len(br), ''.join('      sKeys.put(%d, "%s");\n' % (i, n) for i, n in enumerate(br)),
        len(layouts), ''.join('      sKeys.put("layout/%s_0", %s.layout.%s);\n' % (n, R, n) for n, _ in layouts))


def scan_sources(dirs):
    """The Java files by path, and which packages name which bindings: referenced, mapped by a
    mapper in the sources, or held as a class in the sources."""
    sources = {}
    for src in dirs:
        for d, _, files in os.walk(src):
            for f in files:
                if f.endswith('.java'):
                    with open(os.path.join(d, f), encoding='utf-8') as fh:
                        sources[os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')] = fh.read()
    refs, mapped, mappers, existing = {}, {}, set(), set()
    for path, text in sources.items():
        pkg = (re.search(r'^package\s+([\w.]+)\s*;', text, re.M) or [None, ''])[1]
        found = [m for m in REF.findall(text) if m[0] != 'androidx']
        m = re.fullmatch(r'(\w+?)Binding(?:Impl)?\.java', path.split('/')[-1])
        if pkg.endswith('.databinding') and m and pkg != 'androidx.databinding':
            found.append((pkg[:-len('.databinding')], m.group(1)))
        if path.endswith('/DataBinderMapperImpl.java') and pkg != 'androidx.databinding':
            mappers.add(pkg)
            mapped.update((n, p) for p, n in found)
        existing.update(n for p, n in found if path.endswith('/databinding/%sBinding.java' % n)
                        or path.endswith('/databinding/%sBindingImpl.java' % n))
        for p, n in found:
            if p not in refs.setdefault(n, []):
                refs[n].append(p)
    return sources, refs, mapped, mappers, existing


def copy_resources(specs, out_res):
    """Copies each res dir to out_res/<index>, `<layout>` files as plain layouts. The first layout of a
    name (in --res order, `layout/` before qualified dirs) defines its binding."""
    layout_files, firsts = {}, {}
    for i, spec in enumerate(specs):
        res, default = spec.rsplit('=', 1)
        shutil.rmtree(os.path.join(out_res, str(i)), ignore_errors=True)
        for d, _, files in sorted(os.walk(res), key=lambda w: (os.path.basename(w[0]) != 'layout', w[0])):
            for f in sorted(files):
                path, out = os.path.join(d, f), os.path.join(out_res, str(i), os.path.relpath(d, res), f)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                name = os.path.splitext(f)[0]
                if os.path.basename(d).startswith('layout') and f.endswith('.xml') \
                        and ET.parse(path).getroot().tag == 'layout':
                    layout_files[path] = out
                    firsts.setdefault(name, (path, default))
                else:
                    if os.path.basename(d).startswith('layout'):
                        firsts.setdefault(name, None)
                    shutil.copyfile(path, out)
    binding_names = {n for n, first in firsts.items() if first}
    layouts = {}
    for path, out in layout_files.items():
        # Registered last to first, so the first prefix a file declares for a namespace is the one written.
        for _, (prefix, uri) in reversed(list(ET.iterparse(path, events=('start-ns',)))):
            try:
                ET.register_namespace(prefix, uri)
            except ValueError:
                pass
        lay = Layout(path, binding_names)
        if firsts[lay.name] and firsts[lay.name][0] == path:
            layouts[lay.name] = lay
        lay.write_plain(out)
    return layouts, firsts


def main():
    parser = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    parser.add_argument('--res', action='append', required=True, help='<resdir>=<default package>')
    parser.add_argument('--src', action='append', default=[])
    parser.add_argument('--app', required=True)
    parser.add_argument('--out-res', required=True)
    parser.add_argument('--out-java', required=True)
    args = parser.parse_args()
    sources, refs, mapped, mappers, existing = scan_sources(args.src)
    in_src = lambda fqcn: sources.get(fqcn.replace('.', '/') + '.java')
    layouts, firsts = copy_resources(args.res, args.out_res)

    # Each layout's package, its classes in the sources and the variables its Binding declares.
    info, apis = {}, {}
    for name, lay in sorted(layouts.items()):
        cls = pascal(name) + 'Binding'
        pkgs = refs.get(pascal(name), [])
        pkg = mapped.get(pascal(name)) or (pkgs[0] if pkgs else firsts[name][1])
        if len(pkgs) > 1 and pascal(name) not in mapped:
            warn('%s is referenced from %s; using %s' % (cls, pkgs, pkg))
        binding, impl = in_src(pkg + '.databinding.' + cls), in_src(pkg + '.databinding.' + cls + 'Impl')
        if binding:
            imports = java_imports(binding)
            variables = [(n[:1].lower() + n[1:], resolve(t, imports)) for t, n in
                         re.findall(r'@Bindable\s+protected\s+([\w.<>, ]+?)\s+m(\w+)\s*;', binding)]
        elif impl:
            variables = [(n[:1].lower() + n[1:], t) for n, t in
                         re.findall(r'public void set(\w+)\(\s*(?:@\w+\s+)?([\w.<>]+)\s+\w+\)', impl)
                         if 'this.m%s = ' % n in impl]
        else:
            variables = lay.vars
        info[name] = (pkg, cls, binding, impl)
        apis[name] = variables
    # The variable ids of the mappers in the sources stay as they are.
    listed = {n for path, text in sources.items() if path.endswith('/DataBinderMapperImpl.java')
              for n in re.findall(r'sKeys\.put\(\d+, "(\w+)"\)', text)} - {'_all'}
    br = ['_all'] + sorted({n for v in apis.values() for n, _ in v} | {n for l in layouts.values() for n, _ in l.vars}
                           | listed)

    generated = os.path.join(args.out_java, '.generated')
    if os.path.exists(generated):
        with open(generated) as fh:
            for f in fh.read().split():
                if os.path.exists(os.path.join(args.out_java, f)):
                    os.remove(os.path.join(args.out_java, f))
    written = []

    def write(fqcn, text):
        if in_src(fqcn) is None:
            rel = fqcn.replace('.', '/') + '.java'
            os.makedirs(os.path.dirname(os.path.join(args.out_java, rel)), exist_ok=True)
            with open(os.path.join(args.out_java, rel), 'w', encoding='utf-8') as fh:
                fh.write(text)
            written.append(rel)

    for name, (pkg, cls, binding, impl) in sorted(info.items()):
        lay = layouts[name]
        for t in lay.targets:
            if t['include']:
                t['type'] = '%s.databinding.%s' % info[t['include']][:2]
        if binding:
            m = re.search(r'protected\s+%s\s*\(([^)]*)\)' % cls, binding)
            imports = java_imports(binding)
            params = [p.split()[-2:] for p in re.sub(r'@\w+\s+', '', m.group(1)).split(',')][3:]
            params = [(n, resolve(t, imports)) for t, n in params]
        else:
            by_slot = {t['slot']: t['field'] for t in lay.targets}
            if impl:
                by_slot.update((int(s), camel(i)) for i, s in re.findall(r'sViewsWithIds\.put\([\w.]*id\.(\w+),\s*(\d+)', impl))
                supercall = re.search(r'super\(bindingComponent,\s*root,\s*\d+(.*?)\);', impl, re.S).group(1)
                params = [(by_slot.get(int(s), 'view%s' % s), t) for t, s in
                          re.findall(r'\(\s*([\w.<>]+)\s*\)\s*bindings\[(\d+)\]', supercall)]
            else:
                params = sorted((t['field'], t['type']) for t in lay.targets if t['id'])
            write(pkg + '.databinding.' + cls, binding_class(pkg, cls, name, params, apis[name]))
        if impl:
            ids = dict(re.findall(r'sViewsWithIds\.put\([\w.]*id\.(\w+),\s*(\d+)', impl))
            mine = {t['id']: str(t['slot']) for t in lay.targets if t['id'] and not t['tagged'] and not t['include']}
            count = re.search(r'mapBindings\(\w+,\s*\w+,\s*(\d+)', impl)
            if any(mine.get(i) != s for i, s in ids.items()) or (count and int(count.group(1)) != lay.count):
                warn('%s: the layout does not number its views as %sImpl does' % (name, cls))
        else:
            write(pkg + '.databinding.' + cls + 'Impl', impl_class(pkg, cls, lay, params, apis[name], br, apis))

    for n in sorted((set(mapped) | existing) - {pascal(name) for name in layouts}):
        warn('%sBinding is in the sources or a mapper in them but has no <layout> file' % n)
    packages = sorted({pkg for pkg, _, _, _ in info.values()} | {args.app, COMMON})
    for pkg in packages:
        own = sorted((name, cls) for name, (p, cls, _, _) in info.items() if p == pkg)
        if pkg in mappers:
            for name, cls in own:
                if mapped.get(pascal(name)) != pkg:
                    warn('%s is not in the sources\' %s.DataBinderMapperImpl' % (name, pkg))
        else:
            write(pkg + '.DataBinderMapperImpl', mapper_class(pkg, own, br))
    adds = [args.app] + [p for p in packages if p not in (args.app, COMMON)]
    write('androidx.databinding.DataBinderMapperImpl', 'package androidx.databinding;\n\n'
          'public class DataBinderMapperImpl extends MergedDataBinderMapper {\n  DataBinderMapperImpl() {\n'
          + ''.join('    addMapper(new %s.DataBinderMapperImpl());\n' % p for p in adds) + '  }\n}\n')
    with open(generated, 'w') as fh:
        fh.write('\n'.join(written) + '\n')


if __name__ == '__main__':
    main()
