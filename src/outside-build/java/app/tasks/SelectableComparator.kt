/*
 * Compares elements with one of six orderings chosen by an integer, each branch casting both
 * arguments to its own type, so mixed element types throw ClassCastException.
 */
package app.tasks

import C.j0_2

class SelectableComparator(val order:Int):java.util.Comparator<Any?>{
    override fun compare(left:Any?, right:Any?):Int=when(order){
        0->{
            left as j0_2; right as j0_2
            // The arguments are swapped, so this ordering is descending.
            right.a.compareTo(left.a)
        }
        1->{
            left as B.u_2; right as B.u_2
            left.a.compareTo(right.a)
        }
        2->{
            left as ByteArray; right as ByteArray
            left.run {
                // A shorter array sorts first; for equal lengths the first differing signed byte
                // decides, so 127 sorts after -1.
                if(size!=right.size)return size-right.size
                for(i in indices){
                    if(this[i]!=right[i])return this[i]-right[i]
                }
                0
            }
        }
        3->{
            left as M0.G_2; right as M0.G_2
            left.J.p.H.let{
                // Equal H values are ordered by v().
                if(it==right.J.p.H)return left.v().compareTo(right.v())
                it.compareTo(right.J.p.H)
            }
        }
        4->{
            left as Y.M_2; right as Y.M_2
            left.b.compareTo(right.b)
        }
        else->{
            left as d4.j_2; right as d4.j_2
            (left.e as Number).toInt()-(left.d as Number).toInt()-((right.e as Number).toInt()-(right.d as Number).toInt())
        }
    }
}
