/*
 * A row for a sectioned list adapter: either a header carrying a title string, or an entry
 * wrapping one NotificationInfo.
 */
package com.cyrano.zgjsb.bean.person.info;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NotificationInfoSection extends SectionEntity<NotificationInfo> {

    public NotificationInfoSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public NotificationInfoSection(NotificationInfo notificationInfo) {
        super(notificationInfo);
    }
}
