/*
 * Turns a config segment into a Segment, copying id, name and slug.
 */
package app.mapping

import app.segment.Segment
import com.dradario.custompromos.config.entities.data.segment.SegmentEntity

class SegmentMapper {

    fun mapSegment(entity: SegmentEntity): Segment = Segment(entity.id, entity.name, entity.slug)
}
