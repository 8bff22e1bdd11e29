/*
 * Mutable chart point pairing a date string with a float value.
 */
package chart

class ChartDateEntry(var date:String,var value:Float){
    override fun toString(): String {
        return "ChartDateEntry(date='$date', value=$value)"
    }
}
