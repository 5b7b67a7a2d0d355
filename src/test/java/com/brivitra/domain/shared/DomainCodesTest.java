/*
 * Pins the lookup rules of the shared domain enums: which code maps to which constant, and what
 * each lookup does with a code it does not know. getTerminalType, getPayEntry, getPayType,
 * position and getSex throw IllegalArgumentException on an unknown code. getEnable instead returns
 * null, fromPayTerminal gives null for a terminal with no client counterpart, and getPayTerminal
 * accepts null. The file also checks that order finish events are DomainEvents whose toString
 * shows their fields.
 */
package com.brivitra.domain.shared;

import com.brivitra.dddbase.DomainEvent;
import com.brivitra.domain.shared.event.OrderPayFinishEvent;
import com.brivitra.domain.shared.event.OrderRefundFinishEvent;
import com.brivitra.domain.shared.model.BrowserType;
import com.brivitra.domain.shared.model.ClientTerminalType;
import com.brivitra.domain.shared.model.Enable;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayTerminal;
import com.brivitra.domain.shared.model.PayType;
import com.brivitra.domain.shared.model.Position;
import com.brivitra.domain.shared.model.Sex;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class DomainCodesTest {

    @Test
    void browserTypeChecksTheUserAgentInOrder() {
        // The WeChat marker wins even when an Alipay marker follows it, so MicroMessenger must be
        // checked first.
        assertEquals(BrowserType.WX_BROWSER, BrowserType.ofUA("Mozilla MicroMessenger/8 AliApp(AP/10)"));
        // AliApp wins over Bestpay when both appear.
        assertEquals(BrowserType.ALI_BROWSER, BrowserType.ofUA("Mozilla AliApp(AP/10) Bestpay"));
        assertEquals(BrowserType.BEST_BROWSER, BrowserType.ofUA("Mozilla Bestpay/9"));
        // Lower-case micromessenger is not matched, so the check is case-sensitive.
        assertEquals(BrowserType.OTHER_BROWSER, BrowserType.ofUA("micromessenger"));
        // A blank agent falls through to OTHER_BROWSER without an error.
        assertEquals(BrowserType.OTHER_BROWSER, BrowserType.ofUA(" "));
    }

    @Test
    void payTerminalsMapToClientTerminals() {
        // PayTerminal codes are cast to byte before the lookup, and the PC terminal maps to the
        // cashier API terminal.
        assertEquals(ClientTerminalType.CASHIER_API_TERMINAL, ClientTerminalType.fromPayTerminal((byte) PayTerminal.PC_TERMINAL.code));
        assertEquals(ClientTerminalType.APPLET_TERMINAL, ClientTerminalType.fromPayTerminal((byte) PayTerminal.APPLET_TERMINAL.code));
        // A pay terminal with no client counterpart, such as WX_CARD, gives null rather than
        // throwing.
        assertNull(ClientTerminalType.fromPayTerminal((byte) PayTerminal.WX_CARD.code));
        assertEquals(ClientTerminalType.H5_TERMINAL, ClientTerminalType.getTerminalType((byte) 51));
        assertEquals(PayTerminal.MBR_H5_TERMINAL, PayTerminal.getPayTerminal(11));
        assertNull(PayTerminal.getPayTerminal(null));
    }

    @Test
    void lookupsOfUnknownCodesThrowButEnableGivesNull() {
        assertEquals(PayEntry.CASHPAY, PayEntry.getPayEntry(7));
        assertEquals(PayType.FACE_PAY, PayType.getPayType((byte) 9));
        assertEquals(Position.AUDITOR_AGENT_USER_ID, Position.position(11L));
        assertEquals(Sex.WOMAN, Sex.getSex((byte) 1));
        assertEquals(Enable.ENABLE, Enable.getEnable((byte) 1));
        assertThrows(IllegalArgumentException.class, () -> ClientTerminalType.getTerminalType((byte) 99));
        assertThrows(IllegalArgumentException.class, () -> PayEntry.getPayEntry(99));
        assertThrows(IllegalArgumentException.class, () -> PayType.getPayType(99));
        assertThrows(IllegalArgumentException.class, () -> Position.position(99L));
        assertThrows(IllegalArgumentException.class, () -> Sex.getSex((byte) 5));
        // Unlike the lookups above, an unknown Enable code returns null.
        assertNull(Enable.getEnable((byte) 5));
    }

    @Test
    void ordersFinishAsDomainEvents() {
        OrderPayFinishEvent paid = new OrderPayFinishEvent();
        paid.setOpenId("o1");
        List<DomainEvent> events = List.of(paid, new OrderRefundFinishEvent());
        // Both events fit in a List<DomainEvent>, which only compiles if each is a DomainEvent,
        // and toString must show the openId field.
        assertTrue(events.get(0).toString().contains("openId=o1"));
    }
}
