package com.norsalix.art.activity;

import com.ixvonix.lib.ModuleEventFinishModel;

/** The finish page of a module event; its model holds the event whose finished groups are stored. */
public final class ModuleEventFinishActivity extends BaseActivity {
    public ModuleEventFinishModel model;
}
