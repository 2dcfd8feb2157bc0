/*
 * Plane-geometry helpers over float points: foot of a perpendicular, bounding-box and polygon
 * containment, distance, rotation about the origin, segment intersection, vector angle and the
 * next power of two. All methods are static and return new MPoint objects instead of changing
 * their arguments.
 */
package com.selraren.basketpro;

public class Matic {
    /**
     * Returns the foot of the perpendicular from C to line AB. F is C shifted by AB turned 90
     * degrees, and k2 places the crossing of line CF with AB. For A(0,0), B(2,0), C(1,3), F is
     * (1,5) and k2 is -6/4 = -1.5, giving D(1,0). When A equals B the divisor is zero.
     */
    public static MPoint perpendicular(MPoint A, MPoint B, MPoint C){
        MPoint D = new MPoint(0,0);
        MPoint F = new MPoint(0,0);
        F.x = C.x-(B.y-A.y);
        F.y = C.y+(B.x-A.x);
        double k2 =(((C.x-A.x)*(B.y-A.y))-((B.x-A.x)*(C.y-A.y)))/(((B.x-A.x)*(F.y-C.y))-((F.x-C.x)*(B.y-A.y)));
        D.x = (float)((F.x-C.x)*k2+C.x);
        D.y = (float)((F.y-C.y)*k2+C.y);
        return D;
    }

    /**
     * True when C lies in the axis-aligned rectangle with corners A and B, edges included, for
     * either corner order.
     */
    public static boolean pointZone(MPoint C, MPoint A,  MPoint B){
        return (((C.x >= A.x && C.x <= B.x) || (C.x <= A.x && C.x >= B.x)) && ((C.y >= A.y && C.y <= B.y) || (C.y <= A.y && C.y >= B.y)));
    }

    public static float dlina(MPoint A,  MPoint B){
        float d = (float)Math.sqrt((A.x-B.x)*(A.x-B.x)+(A.y-B.y)*(A.y-B.y));
        return d;
    }
    public static float dlina(float x1, float y1, float x2, float y2){
        MPoint A = new MPoint(x1, y1);
        MPoint B = new MPoint(x2, y2);
        return dlina(A,B);
    }

    /**
     * Rotates A about the origin by angle radians; with y pointing up the turn is clockwise, e.g.
     * (1,0) rotated by pi/2 gives (0,-1).
     */
    public static MPoint rotate(MPoint A, float angle){
        MPoint D = new MPoint(0,0);
        float cos = (float)Math.cos(angle);
        float sin = (float)Math.sin(angle);
        D.x = A.x*cos+A.y*sin;
        D.y = -A.x*sin+A.y*cos;
        return D;
    }

    public static MPoint rotate(float x, float y, float angle){
        MPoint D = new MPoint(x,y);
        return rotate(D, angle);
    }

    /**
     * ch1/zn and ch2/zn are the crossing positions along A1B1 and A2B2; both lying in 0..1 means
     * the segments meet, endpoints included. Parallel or collinear segments give zn 0 and return
     * false.
     */
    public static boolean linesCross(MPoint A1, MPoint B1, MPoint A2, MPoint B2){
        float zn =(B2.y-A2.y)*(B1.x-A1.x)-(B2.x-A2.x)*(B1.y-A1.y);
        float ch1 = (B2.x-A2.x)*(A1.y-A2.y)-(B2.y-A2.y)*(A1.x-A2.x);
        float ch2 = (B1.x-A1.x)*(A1.y-A2.y)-(B1.y-A1.y)*(A1.x-A2.x);
        return zn != 0 && ch1/zn <= 1 && ch1/zn >= 0 && ch2/zn <= 1 && ch2/zn >= 0;
    }



    /**
     * Ray casting: each edge that straddles the horizontal line through A and crosses it to the
     * right of A flips the result, so an odd count means inside. The half-open y test counts a
     * shared vertex once and skips horizontal edges, which avoids dividing by zero.
     */
    public static boolean pointInPoly(MPoint P[], MPoint A){
        boolean rezult = false;
        final int N_POINT = P.length;
        for (int i = 0, j = N_POINT-1 ; i < N_POINT; j = i++){
            if ((P[i].y <= A.y && A.y < P[j].y || P[j].y <= A.y && A.y < P[i].y) &&  A.x < (P[j].x - P[i].x) * (A.y - P[i].y) / (P[j].y - P[i].y) + P[i].x) {
                if (rezult) rezult = false;
                else rezult = true;
            }
        }
        return rezult;

    }

    /**
     * Angle in radians, from 0 up to 2pi, of the vector from (x1,y1) to (x2,y2), measured from the
     * +x axis. The cross-product sign picks the reflex side, so (0,0) to (0,1) gives 3pi/2, and
     * angles grow clockwise with y up. A zero-length vector returns 0.
     */
    public static float angleVector(float x1, float y1, float x2, float y2){
        MVector E1 = new MVector(x1,y1,x2,y2);
        MVector E2 = new MVector(x1,y1,100+x1,y1);
        float angle;
        if (E1.dx==0&&E1.dy==0) angle = 0;
        else {
            angle = (float)Math.acos((E1.dx*E2.dx+E1.dy*E2.dy)/(Math.sqrt(E1.dx*E1.dx+E1.dy*E1.dy)*Math.sqrt(E2.dx*E2.dx+E2.dy*E2.dy)));
            if (E1.dx*E2.dy-E2.dx*E1.dy<0) angle =(float)(2*Math.PI-angle) ;
        }
        return angle;
    }
    public static class MPoint{
        public float x,y;
        public MPoint(float xM, float yM){
            x=xM;
            y=yM;
        }
    }
    public static class MVector {
        public float dx, dy;

        public MVector(float xM1, float yM1, float xM2, float yM2) {
            dx = xM2 - xM1;
            dy = yM2 - yM1;
        }
    }
    /**
     * Smallest power of two not below d, starting from 2: 100 gives 128, 64 gives 64, and any d up
     * to 2 gives 2.
     */
    public static int pow2(int d){
        int i = 2;
        while (i<d){
            i*=2;
        }
        return i;
    }

}
