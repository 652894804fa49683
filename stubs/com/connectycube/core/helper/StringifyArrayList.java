// Stand-in for ConnectyCube's StringifyArrayList: the list type of a user's tags.
package com.connectycube.core.helper;

import java.util.ArrayList;

public class StringifyArrayList<T> extends ArrayList<T> {
}
