/*
 * Describes one mode row persisted through LitePal, with id marked unique in its table. Only
 * commands and qds lack defaults, so every constructor call must supply them. equals, hashCode and
 * toString are written by hand over all ten constructor properties, so state kept by
 * LitePalSupport never affects them.
 */
package com.cs.cachito.data

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

//模式
data class ModeDb(
    var commands: String,
    var description: String = "",
    var device_id: Int = 0,
    @Column(unique = true)
    var id: Int = 0,
    var is_random_mode: Int = 0,
    var name: String = "",
    var order_index: Int = 0,
    var pic: String = "",
    var qds: String,
    var type: Int = 0
) : LitePalSupport() {
    /**
     * Uses the same 31-multiplier fold as the other data classes, adding Int fields such as id and
     * type without calling hashCode.
     */
    override fun hashCode(): Int {
        var result = commands.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + device_id
        result = 31 * result + id
        result = 31 * result + is_random_mode
        result = 31 * result + name.hashCode()
        result = 31 * result + order_index
        result = 31 * result + pic.hashCode()
        result = 31 * result + qds.hashCode()
        result = 31 * result + type
        return result
    }

    /**
     * Rows with matching properties compare equal whether or not either one has been saved.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeDb) return false
        if (commands != other.commands) return false
        if (description != other.description) return false
        if (device_id != other.device_id) return false
        if (id != other.id) return false
        if (is_random_mode != other.is_random_mode) return false
        if (name != other.name) return false
        if (order_index != other.order_index) return false
        if (pic != other.pic) return false
        if (qds != other.qds) return false
        if (type != other.type) return false
        return true
    }

    override fun toString(): String {
        return "ModeDb(commands=$commands, description=$description, device_id=$device_id, id=$id, is_random_mode=$is_random_mode, name=$name, order_index=$order_index, pic=$pic, qds=$qds, type=$type)"
    }
}
