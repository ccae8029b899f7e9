/*
 * Declares only read-only properties, with no behavior of its own: twenty strings, three longs,
 * one int, five star-projected ArrayLists and two star-projected LinkedHashMaps.
 */
package obvaza.data.devicedata

interface DeviceDataHandler {

    val firstString: String

    val firstLong: Long

    val secondString: String

    val thirdString: String

    val fourthString: String

    val fifthString: String

    val sixthString: String

    val seventhString: String

    val secondLong: Long

    val eighthString: String

    val ninthString: String

    val tenthString: String

    val eleventhString: String

    val twelfthString: String

    val intValue: Int

    val thirteenthString: String

    /**
     * The star projection lets an implementation return a list of any element type, and callers
     * can read its elements only as Any?.
     */
    val firstList: ArrayList<*>

    val fourteenthString: String

    val secondList: ArrayList<*>

    val firstMap: LinkedHashMap<*, *>

    val fifteenthString: String

    val thirdList: ArrayList<*>

    val sixteenthString: String

    val seventeenthString: String

    val secondMap: LinkedHashMap<*, *>

    val fourthList: ArrayList<*>

    val thirdLong: Long

    val eighteenthString: String

    val fifthList: ArrayList<*>

    val nineteenthString: String

    val twentiethString: String
}
