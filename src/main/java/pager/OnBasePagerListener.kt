package pager

/** What BaseFragment keeps as its pager listener (set through setOnBasePagerListener). */
interface OnBasePagerListener
