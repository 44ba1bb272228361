/*
 * Builds a raw map holding the given name, its uppercased first letter, and a fixed array of three
 * likes.
 */
import java.util.HashMap;
import java.util.Map;

public class HelloWorld {

    public Map getInfo(String name) {
        // The name must be non-null and non-empty, or this call throws.
        String initial = name.substring(0,1).toUpperCase();
        String[] likes = {"JavaScript","Skiing","Apple Pie"};
        Map result = new HashMap();
        result.put("name",name);
        result.put("initial",initial);
        result.put("likes", likes);
        return result;
    }
}
