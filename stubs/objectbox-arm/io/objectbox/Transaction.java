// Part of the ObjectBox stand-in for Arm (see BoxStore): each put runs under the store's lock, so a
// transaction holds nothing.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
