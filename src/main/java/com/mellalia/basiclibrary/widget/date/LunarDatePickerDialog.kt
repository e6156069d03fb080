package com.mellalia.basiclibrary.widget.date

/**
 * Top-level constant, shared across the date package under the name range.
 */
const val range = 1;
