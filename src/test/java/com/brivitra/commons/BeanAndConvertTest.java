package com.brivitra.commons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Checks bean copying, flattening a bean into a string map, URL parameter joining and the
 * thread-inherited user context. It uses small nested classes whose fields mostly lack accessors.
 */
class BeanAndConvertTest {

    public static class Base {
        String shopName;
    }

    /**
     * Only name has a getter and setter; shopName is inherited, and age and card are bare fields.
     */
    public static class Member extends Base {
        String name;
        Integer age;
        Card card;

        public Member() {
        }

        Member(String shopName, String name, Integer age) {
            this.shopName = shopName;
            this.name = name;
            this.age = age;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * level is final with an initializer, and the flattening test expects it as member.card.level.
     */
    static class Card {
        String cardNo;
        private final String level = "gold";
    }

    static class Form {
        String age = "twenty";
        String name = "tom";
    }

    static class Item {
        String sku;
        Integer qty;
    }

    static class Cart {
        String cartId = "C-9";
        List<Item> items = new ArrayList<>();
        int count = 1;
        boolean paid;
        Date created = new Date();
    }

    @Test
    void beanFieldUtilsCopiesParentFieldsOnlyWhenAskedAndLeavesIgnoredOnes() {
        Member source = new Member("shop", "tom", 20);
        Member target = new Member();
        // With false, only Member's own fields are copied, so the inherited shopName stays null.
        BeanFieldUtils.copyProperties(source, target, false);
        assertEquals("tom", target.name);
        assertNull(target.shopName);

        BeanFieldUtils.copyProperties(source, target, true);
        assertEquals("shop", target.shopName);

        Member ignoring = new Member();
        // Naming age excludes it, so it stays null while name is still copied.
        BeanFieldUtils.copyProperties(source, ignoring, "age");
        assertEquals("tom", ignoring.name);
        assertNull(ignoring.age);

        Member fromForm = new Member();
        BeanFieldUtils.copyProperties(new Form(), fromForm, false);
        assertEquals("tom", fromForm.name, "a field of another type is passed over, not the rest");
        assertNull(fromForm.age);
    }

    @Test
    void convertCollectionCopiesEachBeanAndRunsTheCallback() {
        List<Member> members = List.of(new Member("shop", "tom", 20));
        // The callback runs after the field copy: had it run first, the copied 20 would overwrite
        // its 21.
        List<Member> copies = BeanUtils.convertCollection(members, Member.class, (from, to) -> to.age = from.age + 1);
        assertEquals("tom", copies.get(0).getName());
        assertEquals(21, copies.get(0).age);
        // An empty source list gives an empty list rather than null.
        assertEquals(List.of(), BeanUtils.convertCollection(new ArrayList<Member>(), Member.class));
        assertEquals("tom", CJBeanUtils.convertCollection(members, Member.class).get(0).getName());

        Member target = new Member();
        // A null callback is accepted and name is excluded, so the target's name stays null.
        BeanUtils.convertBean(new Member("s", "jim", 1), target, null, "name");
        assertNull(target.getName());
    }

    @Test
    void convertUtilsNamesNestedFieldsAndJoinsUrlParameters() {
        Member member = new Member("shop", "tom", 20);
        member.card = new Card();
        member.card.cardNo = "C1";
        // The prefix starts every key, a nested object adds its field name and a dot, and values
        // become strings. Here false keeps the inherited shopName while objectToMap's true drops
        // it, the reverse of copyProperties' flag.
        Map<String, String> map = ConvertUtils.objectToAliasMap(member, "member.", false);
        assertEquals(Map.of("member.name", "tom", "member.age", "20", "member.shopName", "shop",
                "member.card.cardNo", "C1", "member.card.level", "gold"), map);
        assertFalse(ConvertUtils.objectToMap(member, true).containsKey("shopName"));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", "x y");
        // Values are joined unencoded, so the space in x y stays a space; the order follows the
        // LinkedHashMap.
        assertEquals("a=1&b=x y", ConvertUtils.mapToUrlParams(params));
        assertEquals("", ConvertUtils.mapToUrlParams(Collections.emptyMap()));
    }

    @Test
    void convertUtilsFlattensListItemsAndPrimitivesAndPassesOverTheJdksOwnFields() {
        Cart cart = new Cart();
        Item item = new Item();
        item.sku = "SKU-1";
        item.qty = 2;
        cart.items.add(item);
        // The list's items flatten to top-level sku and qty, count and paid become strings, and
        // neither the Date nor the list itself yields an entry.
        Map<String, String> expected = Map.of("cartId", "C-9", "sku", "SKU-1", "qty", "2", "count", "1", "paid", "false");
        assertEquals(expected, ConvertUtils.objectToMap(cart, false));
        // An empty prefix gives the same keys as objectToMap.
        assertEquals(expected, ConvertUtils.objectToAliasMap(cart, "", false));
    }

    @Test
    void childThreadSeesTheParentsUserAndKeepsItsOwn() throws Exception {
        // Both values are set before the child thread exists, and the child still reads both of
        // them.
        CurrentThreadContext.setCurrentUser("tom");
        CurrentThreadContext.setPermissionCode("P1");
        AtomicReference<Object> seen = new AtomicReference<>();
        Thread child = new Thread(() -> {
            seen.set(CurrentThreadContext.getCurrentUser() + "/" + CurrentThreadContext.getPermissionCode());
            CurrentThreadContext.setCurrentUser("jim");
        });
        child.start();
        child.join();
        assertEquals("tom/P1", seen.get());
        assertEquals("tom", CurrentThreadContext.getCurrentUser(), "the child's user stays in the child");
    }
}
