package com.norsalix.art.model

/** A screen that shows the hint controls. */
interface HintControlInterface
