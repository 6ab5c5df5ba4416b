/*
 * Wraps one Realm opened at construction and offers insert, query and delete calls for stored
 * content, categories and media. Each insert runs copyToRealmOrUpdate inside its own write
 * transaction, so an object whose primary key already exists replaces the stored row. Queries
 * return live Realm results or objects tied to this Realm. Realm instances are bound to the thread
 * that opened them, so these calls must come from that thread.
 */
package com.lordavio.moba.data.db;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class Database {
    private static Database INSTANCE;

    private Realm realm;

    public Database() {
        this.realm = Realm.getDefaultInstance();
    }

    /**
     * Creates the instance on the first call and returns the same one after that. The constructor
     * is public, so other instances can still be made directly.
     */
    public static Database getInstance() {
        if ( INSTANCE == null ) {
            INSTANCE = new Database();
        }
        return INSTANCE;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Closes the Realm only when the garbage collector finalizes this object. Nothing else in
        // this class closes it.
        realm.close();
    }

    public long insertItem( DbContent item ) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate( item );
        realm.commitTransaction();
        // Returns the id from the object passed in, not from the managed copy. The two carry the
        // same primary key.
        return item.getId();
    }

    public int insertContentList( List<DbContent> list ) {
        // A single transaction covers the whole list, so all items are written together in one
        // commit.
        realm.beginTransaction();
        for ( DbContent item : list ) {
            realm.copyToRealmOrUpdate( item );
        }
        realm.commitTransaction();
        // Returns the number of items passed in, whether they were inserted or updated. For
        // example, 3 items with one existing id still return 3.
        return list.size();
    }

    public List<DbContent> getContentList( long category, String type ) {
        RealmQuery<DbContent> query = realm.where( DbContent.class );
        // A category of 0 or below skips the category filter, so getContentList(0, null) returns
        // every stored item.
        if ( category > 0 ) {
            query.equalTo( "category.id", category );
        }
        if ( type != null ) {
            // Matches type as a substring, with Realm's default case-sensitive comparison.
            query.contains( "type", type );
        }
        return query.findAll();
    }

    public List<DbContent> getContentList( List<Long> categories, String type ) {
        RealmQuery<DbContent> query = realm.where( DbContent.class );
        // Builds (id1 OR id2 OR ... idN): the loop appends an or() after each but the last, and the
        // final id closes the chain. For [3, 7] the query is (id==3 or id==7). An empty list
        // applies no category filter.
        if ( categories.size() > 0 ) {
            query.beginGroup();
            for ( int i = 0; i < categories.size() - 1; i++ ) {
                query.equalTo( "category.id", categories.get( i ) );
                query.or();
            }
            query.equalTo( "category.id", categories.get( categories.size() - 1 ) );
            query.endGroup();
        }
        // The group makes this type condition apply to the whole OR chain, not just its last id.
        if ( type != null ) {
            query.contains( "type", type );
        }
        return query.findAll();
    }

    public DbContent getContentItem( long id ) {
        RealmQuery<DbContent> query = realm.where( DbContent.class );
        query.equalTo( "id", id );
        // findFirst returns null when no row has this id.
        return query.findFirst();
    }

    public long insertItem( DbCategory item ) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate( item );
        realm.commitTransaction();
        return item.getId();
    }

    public long insertCategoryList( List<DbCategory> list ) {
        realm.beginTransaction();
        for ( DbCategory item : list ) {
            realm.copyToRealmOrUpdate( item );
        }
        realm.commitTransaction();
        return list.size();
    }

    public DbCategory getCategoryItem( long id ) {
        RealmQuery<DbCategory> query = realm.where( DbCategory.class );
        query.equalTo( "id", id );
        return query.findFirst();
    }

    public DbCategory getCategoryItemByName( String name ) {
        RealmQuery<DbCategory> query = realm.where( DbCategory.class );
        // Matches a case-insensitive substring and returns the first hit. The name "news" would
        // match "Latest News".
        query.contains( "name", name, Case.INSENSITIVE );
        return query.findFirst();
    }

    public List<DbCategory> getCategoryList( List<String> listNames ) {
        RealmQuery<DbCategory> query = realm.where( DbCategory.class );
        List<DbCategory> list = new ArrayList<>();
        // For an empty list, the bound size() - 1 is -1, so the loop does not run. For ["a", "b"]
        // it adds "a" then or(), and the last name closes the chain to give (a or b). No group is
        // needed because no other condition follows.
        for ( int i = 0; i < listNames.size() - 1; i++ ) {
            query.contains( "name", listNames.get( i ), Case.INSENSITIVE );
            query.or();
        }
        // With no names, no query runs and the empty ArrayList made above is returned.
        if ( !listNames.isEmpty() ) {
            query.contains( "name", listNames.get( listNames.size() - 1 ), Case.INSENSITIVE );
            list = query.findAll();
        }
        return list;
    }

    public List<DbCategory> getCategoryList() {
        RealmQuery<DbCategory> query = realm.where( DbCategory.class );
        return query.findAll();
    }

    public long insertItem( DbMedia item ) {
        realm.beginTransaction();
        realm.copyToRealmOrUpdate( item );
        realm.commitTransaction();
        return item.getId();
    }

    public long insertMediaList( List<DbMedia> list ) {
        realm.beginTransaction();
        for ( DbMedia item : list ) {
            realm.copyToRealmOrUpdate( item );
        }
        realm.commitTransaction();
        return list.size();
    }

    public DbMedia getMediaItem( long id ) {
        RealmQuery<DbMedia> query = realm.where( DbMedia.class );
        query.equalTo( "id", id );
        return query.findFirst();
    }

    public List<DbMedia> getMediaList() {
        RealmQuery<DbMedia> query = realm.where( DbMedia.class );
        return query.findAll();
    }

    public void removeAllMedia() {
        // Fetches all media before the transaction starts. Clearing the results then removes those
        // objects, which needs an open write transaction.
        RealmResults<DbMedia> result = realm.where( DbMedia.class ).findAll();
        realm.beginTransaction();
        result.clear();
        realm.commitTransaction();
    }

}
