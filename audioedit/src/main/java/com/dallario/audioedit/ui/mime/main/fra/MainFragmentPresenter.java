/*
 * Presenter for a BaseView that adds no logic of its own: the constructor hands the view to
 * BasePresenter and release only defers to the base class.
 */
package com.dallario.audioedit.ui.mime.main.fra;

import com.brarefen.common.base.BasePresenter;
import com.brarefen.common.base.BaseView;
import com.brarefen.common.base.BaseViewModel;

public class MainFragmentPresenter extends BasePresenter<BaseView> implements BaseViewModel {

    public MainFragmentPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public void release() {
        super.release();
    }
}
