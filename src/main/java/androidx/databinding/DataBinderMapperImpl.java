/*
 * On construction, registers the modules' mappers by class name and the binding packages with
 * MergedDataBinderMapper. This lets bindings from several modules resolve through one mapper.
 * Names are plain strings, so a renamed module class surfaces only at run time.
 */
package androidx.databinding;

/**
 * The app's data binding mapper: the mappers of the app's modules, and the packages of the
 * modules whose binding classes are found by their layout's name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.fenrivel.novel.advert.bannerclosepopupimpl.DataBinderMapperImpl");
        addMapper("com.fenrivel.novel.feature.bookreader.DataBinderMapperImpl");
        addMapper("e.books.reading.apps.DataBinderMapperImpl");
        addBindingPackage("e.books.reading.apps.databinding");
        addBindingPackage("com.fenrivel.novel.advert.readerbottombannerimpl.databinding");
        addBindingPackage("com.fenrivel.novel.advert.vipsubscribeimpl.databinding");
        addBindingPackage("com.fenrivel.novel.feature.coldboot.databinding");
    }
}
