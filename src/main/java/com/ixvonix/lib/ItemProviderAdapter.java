/*
 * Inner iterator of an IndexedCollection whose getItem returns owner.itemAt for the given index.
 */
package com.ixvonix.lib;

public final class ItemProviderAdapter extends IndexedCollection<Object, Object>.IndexIterator<Object> {
  public final IndexedCollection owner;

  public ItemProviderAdapter(IndexedCollection owner) {
    owner.super();
    this.owner = owner;
  }

  @Override
  public final Object getItem(int index) {
    return owner.itemAt(index);
  }
}
