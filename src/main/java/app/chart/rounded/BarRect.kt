/*
 * Holds one bar's four edges, left, top, right, bottom.
 */
package app.chart.rounded

class BarRect {
    var values: FloatArray = FloatArray(4)
}
