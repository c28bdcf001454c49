package com.dradario.custompromos.session;

import java.util.List;

/**
 * The recorded sessions of use.
 */
public interface UserActivityDao {
    /** Records a session; gives its row id. */
    long insert(UserActivityEntity activity);

    /** Every recorded session, oldest first. */
    List<UserActivityEntity> getAll();

    /** The sessions that started at or after the time (epoch milliseconds). */
    List<UserActivityEntity> getSince(long date);
}
