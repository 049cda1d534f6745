/*
 * Root of the parsed data; events defaults to an empty list in the constructor.
 */
package com.ixnora.of.couple.moony.data.json.entities

data class JData(
    var signs: List<JSign>,
    
    var categories: ArrayList<JCategory>,
    
    var tasks: List<JTask>,
    
    /**
     * Moon events
     */
    var events: List<JMoonEvent> = ArrayList()
)
